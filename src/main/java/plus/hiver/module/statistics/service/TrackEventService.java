/*
 * Declares the TrackEvent service: the base operations inherited for Long ids, plus a paged search
 * driven by a probe TrackEvent and a SearchVo.
 */
package plus.hiver.module.statistics.service;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import plus.hiver.common.base.HiverBaseService;
import plus.hiver.common.vo.SearchVo;
import plus.hiver.module.statistics.entity.TrackEvent;

public interface TrackEventService extends HiverBaseService<TrackEvent, Long> {

    Page<TrackEvent> findByCondition(TrackEvent trackEvent, SearchVo searchVo, Pageable pageable);
}
