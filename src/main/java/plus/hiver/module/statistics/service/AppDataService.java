/*
 * Declares the AppData service: the base operations inherited for Long ids, plus a paged search
 * driven by a probe AppData and a SearchVo.
 */
package plus.hiver.module.statistics.service;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import plus.hiver.common.base.HiverBaseService;
import plus.hiver.common.vo.SearchVo;
import plus.hiver.module.statistics.entity.AppData;

public interface AppDataService extends HiverBaseService<AppData, Long> {

    Page<AppData> findByCondition(AppData appData, SearchVo searchVo, Pageable pageable);
}
