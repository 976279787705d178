/*
 * Declares the Statistics service: the base operations inherited for Long ids, plus a paged search
 * driven by a probe Statistics and a SearchVo.
 */
package plus.hiver.module.statistics.service;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import plus.hiver.common.base.HiverBaseService;
import plus.hiver.common.vo.SearchVo;
import plus.hiver.module.statistics.entity.Statistics;

public interface StatisticsService extends HiverBaseService<Statistics, Long> {

    Page<Statistics> findByCondition(Statistics statistics, SearchVo searchVo, Pageable pageable);
}
