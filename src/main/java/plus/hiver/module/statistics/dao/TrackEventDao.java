package plus.hiver.module.statistics.dao;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import plus.hiver.module.statistics.entity.TrackEvent;

/**
 * TrackEvent 数据访问
 */
public interface TrackEventDao extends JpaRepository<TrackEvent, Long>, JpaSpecificationExecutor<TrackEvent> {
}
