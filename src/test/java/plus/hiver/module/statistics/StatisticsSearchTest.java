/*
 * Checks the three services' findByCondition against rows saved directly through the repositories.
 * Each non-blank probe field must narrow the result by partial match, while blank or null fields
 * and one-sided date ranges add no filter. The end date must cover its whole day, and the page
 * total must count every match. Each test starts from empty tables and builds its data with the
 * static helpers at the end.
 */
package plus.hiver.module.statistics;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.date.DateUtil;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

import plus.hiver.common.vo.SearchVo;
import plus.hiver.module.statistics.dao.AppDataDao;
import plus.hiver.module.statistics.dao.StatisticsDao;
import plus.hiver.module.statistics.dao.TrackEventDao;
import plus.hiver.module.statistics.entity.AppData;
import plus.hiver.module.statistics.entity.Statistics;
import plus.hiver.module.statistics.entity.TrackEvent;
import plus.hiver.module.statistics.service.AppDataService;
import plus.hiver.module.statistics.service.StatisticsService;
import plus.hiver.module.statistics.service.TrackEventService;

@SpringBootTest
class StatisticsSearchTest {

    private static final PageRequest PAGE = PageRequest.of(0, 10);

    @Autowired
    private AppDataDao appDataDao;
    @Autowired
    private StatisticsDao statisticsDao;
    @Autowired
    private TrackEventDao trackEventDao;
    @Autowired
    private AppDataService appDataService;
    @Autowired
    private StatisticsService statisticsService;
    @Autowired
    private TrackEventService trackEventService;

    /**
     * Rows from other tests would otherwise stay in the tables, so emptying all three first keeps
     * sizes and exact id lists from counting foreign rows.
     */
    @BeforeEach
    void clear() {
        appDataDao.deleteAll();
        statisticsDao.deleteAll();
        trackEventDao.deleteAll();
    }

    @Test
    void appDataMatchesEveryProbeField() {
        // One hit plus four decoys that each differ from it in exactly one field, so the single
        // expected id fails if any field is ignored. The probe holds inner fragments such as
        // "0001" of "860001", so matches must be partial.
        AppData hit = appDataDao.save(appData("2.1.0", "860001", "tok-a", "aa:01"));
        appDataDao.saveAll(List.of(appData("1.0.0", "860001", "tok-a", "aa:01"), appData("2.1.0", "777", "tok-a", "aa:01"),
                appData("2.1.0", "860001", "key", "aa:01"), appData("2.1.0", "860001", "tok-a", "bb:02")));
        Page<AppData> page = appDataService.findByCondition(appData("2.1", "0001", "ok-", "a:0"), new SearchVo(), PAGE);
        assertThat(page.getContent()).extracting(AppData::getId).containsExactly(hit.getId());
    }

    @Test
    void statisticsMatchesEveryProbeField() {
        // Same pattern: "jing", "0.0.1" and "首" are fragments of the hit, while nu "1" rules out
        // the decoy with "0".
        Statistics hit = statisticsDao.save(statistics("beijing", "10.0.0.1", "首页", "1"));
        statisticsDao.saveAll(List.of(statistics("shanghai", "10.0.0.1", "首页", "1"), statistics("beijing", "192.168.1.1", "首页", "1"),
                statistics("beijing", "10.0.0.1", "详情", "1"), statistics("beijing", "10.0.0.1", "首页", "0")));
        Page<Statistics> page = statisticsService.findByCondition(statistics("jing", "0.0.1", "首", "1"), new SearchVo(), PAGE);
        assertThat(page.getContent()).extracting(Statistics::getId).containsExactly(hit.getId());
    }

    @Test
    void trackEventMatchesEveryProbeField() {
        // Same pattern: the probe "lic", "butt", "uy", "首" matches only the first row.
        TrackEvent hit = trackEventDao.save(trackEvent("click", "button", "buy", "首页"));
        trackEventDao.saveAll(List.of(trackEvent("view", "button", "buy", "首页"), trackEvent("click", "link", "buy", "首页"),
                trackEvent("click", "button", "sale", "首页"), trackEvent("click", "button", "buy", "详情")));
        Page<TrackEvent> page = trackEventService.findByCondition(trackEvent("lic", "butt", "uy", "首"), new SearchVo(), PAGE);
        assertThat(page.getContent()).extracting(TrackEvent::getId).containsExactly(hit.getId());
    }

    @Test
    void blankOrNullProbeFieldsAddNoCondition() {
        appDataDao.saveAll(List.of(appData("2.1.0", "860001", "tok-a", "aa:01"), appData("1.0.0", "860002", "tok-b", "bb:02")));
        assertThat(appDataService.findByCondition(new AppData(), new SearchVo(), PAGE)).hasSize(2);
        // A probe of whitespace, empty and null values must behave like an empty entity and return
        // both rows.
        assertThat(appDataService.findByCondition(appData(" ", "", null, " "), new SearchVo(), PAGE)).hasSize(2);
    }

    @Test
    void dateRangeNeedsBothEndsAndCoversTheWholeEndDay() {
        // Three events sit at 03-08 12:00, 03-10 23:30 and 03-11 00:10. A range with only one end
        // returns all three, while 03-09 to 03-10 keeps just the 23:30 row, showing that the end
        // day runs to its close but not into 03-11.
        TrackEvent lateOnEndDay = trackEventDao.save(createdAt("2026-03-10 23:30:00"));
        trackEventDao.saveAll(List.of(createdAt("2026-03-08 12:00:00"), createdAt("2026-03-11 00:10:00")));
        assertThat(trackEventService.findByCondition(new TrackEvent(), range("2026-03-09", null), PAGE)).hasSize(3);
        assertThat(trackEventService.findByCondition(new TrackEvent(), range(null, "2026-03-10"), PAGE)).hasSize(3);
        assertThat(trackEventService.findByCondition(new TrackEvent(), range("2026-03-09", "2026-03-10"), PAGE).getContent())
                .extracting(TrackEvent::getId).containsExactly(lateOnEndDay.getId());
    }

    @Test
    void pageTotalCountsOnlyMatchingRows() {
        // Three of the four rows are beijing. With page size 2 the content holds 2 but the total
        // must be 3, so the count uses the same filter rather than the page size.
        statisticsDao.saveAll(List.of(statistics("beijing", "1", "a", "1"), statistics("beijing", "2", "b", "1"),
                statistics("beijing", "3", "c", "0"), statistics("shanghai", "4", "d", "0")));
        Page<Statistics> page = statisticsService.findByCondition(new Statistics().setAr("beijing"), new SearchVo(), PageRequest.of(0, 2));
        assertThat(page.getContent()).hasSize(2);
        assertThat(page.getTotalElements()).isEqualTo(3);
    }

    @Test
    void trackEventTagIsNotStored() {
        // The tag set before saving must read back as null, so it is expected not to reach the
        // database.
        trackEventDao.save(trackEvent("click", "button", "buy", "首页").setTag("campaign"));
        assertThat(trackEventService.findByCondition(new TrackEvent(), new SearchVo(), PAGE).getContent())
                .extracting(TrackEvent::getTag).containsExactly((String) null);
    }

    private static AppData appData(String appversion, String imei, String devicetoken, String macaddr) {
        return new AppData().setAppversion(appversion).setImei(imei).setDevicetoken(devicetoken).setMacaddr(macaddr);
    }

    private static Statistics statistics(String ar, String ip, String tt, String nu) {
        return new Statistics().setAr(ar).setIp(ip).setTt(tt).setNu(nu);
    }

    private static TrackEvent trackEvent(String ct, String kl, String vl, String tt) {
        return new TrackEvent().setCt(ct).setKl(kl).setVl(vl).setTt(tt);
    }

    /**
     * Replaces the createTime the constructor filled in with the parsed time.
     */
    private static TrackEvent createdAt(String time) {
        TrackEvent event = trackEvent("view", "page", "home", "首页");
        event.setCreateTime(DateUtil.parse(time));
        return event;
    }

    /**
     * Either end may be null to test the one-sided cases.
     */
    private static SearchVo range(String startDate, String endDate) {
        SearchVo searchVo = new SearchVo();
        searchVo.setStartDate(startDate);
        searchVo.setEndDate(endDate);
        return searchVo;
    }
}
