/*
 * Runs a paged search over AppData rows. findByCondition wraps its filter in an anonymous
 * Specification whose toPredicate Spring Data calls while it builds the query, and the caller's
 * Pageable sets page, size and sort. Each non-blank text field of the probe becomes a substring
 * match, and a full date pair in searchVo adds a creation-time window; all of these are ANDed
 * together.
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
import plus.hiver.module.statistics.dao.AppDataDao;
import plus.hiver.module.statistics.entity.AppData;
import plus.hiver.module.statistics.service.AppDataService;

@Service
@Slf4j
@Transactional
public class AppDataServiceImpl extends HiverBaseServiceImpl<AppData, Long, AppDataDao> implements AppDataService {

    protected AppDataServiceImpl(AppDataDao dao) {
        super(dao);
    }

    @Override
    public Page<AppData> findByCondition(AppData appData, SearchVo searchVo, Pageable pageable) {
        // appData and searchVo are read only when findAll invokes toPredicate, and they are
        // dereferenced without checks, so both must be non-null.
        return dao.findAll(new Specification<AppData>() {
            @Nullable
            @Override
            public Predicate toPredicate(Root<AppData> root, CriteriaQuery<?> cq, CriteriaBuilder cb) {
                // These attribute names are plain strings resolved at query time, so renaming an
                // AppData property without updating them makes root.get throw
                // IllegalArgumentException.
                Path<String> appversion = root.get("appversion");
                Path<String> imei = root.get("imei");
                Path<String> devicetoken = root.get("devicetoken");
                Path<String> macaddr = root.get("macaddr");
                Path<Date> createTime = root.get("createTime");
                List<Predicate> predicates = new ArrayList<>();
                // isNotBlank skips null, empty and whitespace-only values; the value gets % on
                // both sides, so an appversion of 2.1 also matches 12.1.0.
                if (StrUtil.isNotBlank(appData.getAppversion())) {
                    predicates.add(cb.like(appversion, "%" + appData.getAppversion() + "%"));
                }
                if (StrUtil.isNotBlank(appData.getImei())) {
                    predicates.add(cb.like(imei, "%" + appData.getImei() + "%"));
                }
                if (StrUtil.isNotBlank(appData.getDevicetoken())) {
                    predicates.add(cb.like(devicetoken, "%" + appData.getDevicetoken() + "%"));
                }
                if (StrUtil.isNotBlank(appData.getMacaddr())) {
                    predicates.add(cb.like(macaddr, "%" + appData.getMacaddr() + "%"));
                }
                // The time filter is added only when both ends are given. The end date is pushed
                // to the last millisecond of its day, so rows created at any time on that day
                // still match.
                if (StrUtil.isNotBlank(searchVo.getStartDate()) && StrUtil.isNotBlank(searchVo.getEndDate())) {
                    predicates.add(cb.between(createTime, DateUtil.parse(searchVo.getStartDate()), DateUtil.endOfDay(DateUtil.parse(searchVo.getEndDate()))));
                }
                cq.where(predicates.toArray(new Predicate[predicates.size()]));
                // The where clause is set on cq itself and null is returned, so Spring Data adds
                // nothing further; it calls toPredicate for the count query too, so the total
                // agrees with the filter.
                return null;
            }
        }, pageable);
    }
}
