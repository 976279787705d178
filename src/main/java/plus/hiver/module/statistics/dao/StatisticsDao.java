package plus.hiver.module.statistics.dao;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import plus.hiver.module.statistics.entity.Statistics;

/**
 * Statistics 数据访问
 */
public interface StatisticsDao extends JpaRepository<Statistics, Long>, JpaSpecificationExecutor<Statistics> {
}
