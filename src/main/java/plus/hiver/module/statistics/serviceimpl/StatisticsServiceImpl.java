/*
 * Runs a paged search over Statistics rows in the same way as the other search services here.
 * Non-blank ar, ip, tt and nu values on the probe become substring LIKE conditions, and a complete
 * start and end date pair restricts createTime. The anonymous Specification builds these when the
 * DAO's findAll executes, and the caller's Pageable decides the page returned.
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
import plus.hiver.module.statistics.dao.StatisticsDao;
import plus.hiver.module.statistics.entity.Statistics;
import plus.hiver.module.statistics.service.StatisticsService;

@Service
@Slf4j
@Transactional
public class StatisticsServiceImpl extends HiverBaseServiceImpl<Statistics, Long, StatisticsDao>
		implements StatisticsService {

	protected StatisticsServiceImpl(StatisticsDao dao) {
		super(dao);
	}

	@Override
	public Page<Statistics> findByCondition(Statistics statistics, SearchVo searchVo, Pageable pageable) {
		return this.dao.findAll(new Specification<Statistics>() {
			@Nullable
			@Override
			public Predicate toPredicate(Root<Statistics> root, CriteriaQuery<?> cq, CriteriaBuilder cb) {
				// Looked up by name at query time; a name with no matching Statistics attribute
				// fails inside root.get, not at compile time.
				Path<String> ar = root.get("ar");
				Path<String> ip = root.get("ip");
				Path<String> tt = root.get("tt");
				Path<String> nu = root.get("nu");
				Path<Date> createTime = root.get("createTime");
				List<Predicate> predicates = new ArrayList<>();
				// Null, empty or whitespace-only values are left out entirely rather than matching
				// everything through a bare %%.
				if (StrUtil.isNotBlank(statistics.getAr())) {
					predicates.add(cb.like(ar, "%" + statistics.getAr() + "%"));
				}
				if (StrUtil.isNotBlank(statistics.getIp())) {
					predicates.add(cb.like(ip, "%" + statistics.getIp() + "%"));
				}
				if (StrUtil.isNotBlank(statistics.getTt())) {
					predicates.add(cb.like(tt, "%" + statistics.getTt() + "%"));
				}
				if (StrUtil.isNotBlank(statistics.getNu())) {
					predicates.add(cb.like(nu, "%" + statistics.getNu() + "%"));
				}
				// If only one of the two dates is supplied, the range is ignored. The start parses
				// to the beginning of its day and the end is widened by endOfDay to cover its
				// whole day.
				if(StrUtil.isNotBlank(searchVo.getStartDate()) && StrUtil.isNotBlank(searchVo.getEndDate())){
					predicates.add(cb.between(createTime, DateUtil.parse(searchVo.getStartDate()), DateUtil.endOfDay(DateUtil.parse(searchVo.getEndDate()))));
				}
				// An empty array leaves the query unrestricted, so a blank probe and no dates
				// return every row, page by page.
				cq.where(predicates.toArray(new Predicate[predicates.size()]));
				// Returning null tells Spring Data not to apply a predicate of its own, which
				// keeps the where clause set on the line above.
				return null;
			}
		}, pageable);
	}

}
