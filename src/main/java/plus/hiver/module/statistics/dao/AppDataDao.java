package plus.hiver.module.statistics.dao;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import plus.hiver.module.statistics.entity.AppData;

/**
 * AppData 数据访问
 */
public interface AppDataDao extends JpaRepository<AppData, Long>, JpaSpecificationExecutor<AppData> {
}
