/*
 * Runs a paged search over TrackEvent rows. findByCondition hands findAll a Specification whose
 * toPredicate turns each non-blank ct, kl, vl and tt value on the probe into a contains-style
 * LIKE, and a complete date pair from searchVo into a createTime BETWEEN. The conditions are
 * joined with AND, and the caller's Pageable picks the page and ordering of the result.
 */
package plus.hiver.module.statistics.serviceimpl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import jakarta.annotation.Nullable;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;
import jakarta.transaction.Transactional;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

import plus.hiver.common.base.HiverBaseServiceImpl;
import plus.hiver.common.vo.SearchVo;
import plus.hiver.module.statistics.dao.TrackEventDao;
import plus.hiver.module.statistics.entity.TrackEvent;
import plus.hiver.module.statistics.service.TrackEventService;

@Service
@Slf4j
@Transactional
public class TrackEventServiceImpl extends HiverBaseServiceImpl<TrackEvent, Long, TrackEventDao> implements TrackEventService {

    protected TrackEventServiceImpl(TrackEventDao dao) {
        super(dao);
    }

    @Override
    public Page<TrackEvent> findByCondition(TrackEvent trackEvent, SearchVo searchVo, Pageable pageable) {
        // The anonymous Specification captures trackEvent and searchVo and reads them only when
        // the query runs, so neither may be null.
        return this.dao.findAll(new Specification<TrackEvent>() {
            @Nullable
            @Override
            public Predicate toPredicate(Root<TrackEvent> root, CriteriaQuery<?> cq, CriteriaBuilder cb) {
                // These strings must equal TrackEvent attribute names; a mismatch surfaces only as
                // a runtime exception when the query is built.
                Path<String> ct = root.get("ct");
                Path<String> kl = root.get("kl");
                Path<String> vl = root.get("vl");
                Path<String> tt = root.get("tt");
                Path<Date> createTime = root.get("createTime");
                List<Predicate> predicates = new ArrayList<>();
                // A value such as ab becomes %ab%, so it matches ab anywhere in the column, and
                // blank values add no condition.
                if (StrUtil.isNotBlank(trackEvent.getCt())) {
                    predicates.add(cb.like(ct, "%" + trackEvent.getCt() + "%"));
                }
                if (StrUtil.isNotBlank(trackEvent.getKl())) {
                    predicates.add(cb.like(kl, "%" + trackEvent.getKl() + "%"));
                }
                if (StrUtil.isNotBlank(trackEvent.getVl())) {
                    predicates.add(cb.like(vl, "%" + trackEvent.getVl() + "%"));
                }
                if (StrUtil.isNotBlank(trackEvent.getTt())) {
                    predicates.add(cb.like(tt, "%" + trackEvent.getTt() + "%"));
                }
                // Both dates must be non-blank for the range to apply. BETWEEN is inclusive, and
                // endOfDay extends a bare end date from midnight to the day's last millisecond.
                if (StrUtil.isNotBlank(searchVo.getStartDate()) && StrUtil.isNotBlank(searchVo.getEndDate())) {
                    predicates.add(cb.between(createTime, DateUtil.parse(searchVo.getStartDate()), DateUtil.endOfDay(DateUtil.parse(searchVo.getEndDate()))));
                }
                // Passing the predicates to cq.where joins them with AND; with none, the query has
                // no restriction.
                cq.where(predicates.toArray(new Predicate[predicates.size()]));
                // Null means Spring Data adds no predicate of its own, so the where clause above
                // stands for both the page query and its count query.
                return null;
            }
        }, pageable);
    }
}
