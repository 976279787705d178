/*
 * Starts the application context and seeds three rows per table through the repositories. It then
 * runs one findByCondition per service, passing a probe entity, a SearchVo limited to today and
 * the first page of ten, and prints each total and its rows. The try-with-resources closes the
 * context, so the program exits once printing is done.
 */
package plus.hiver.module.statistics;

import cn.hutool.core.date.DateUtil;

import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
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

/**
 * 示例：扮演使用本模块的应用，在内嵌 H2 数据库上存入几行数据，再通过三个服务查询并打印结果
 */
@SpringBootApplication
public class StatisticsExampleApplication {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = SpringApplication.run(StatisticsExampleApplication.class, args)) {
            // Each row takes createTime from the entity constructor, which is today, so the
            // today-only range below covers all of them.
            context.getBean(AppDataDao.class).saveAll(List.of(
                    new AppData().setAppversion("2.1.0").setImei("860001").setDevicetoken("tok-a").setMacaddr("aa:bb:cc:00:00:01"),
                    new AppData().setAppversion("2.1.3").setImei("860002").setDevicetoken("tok-b").setMacaddr("aa:bb:cc:00:00:02"),
                    new AppData().setAppversion("1.9.0").setImei("860003").setDevicetoken("tok-c").setMacaddr("aa:bb:cc:00:00:03")));
            context.getBean(StatisticsDao.class).saveAll(List.of(
                    new Statistics().setAr("beijing").setIp("10.0.0.1").setTt("首页").setNu("1"),
                    new Statistics().setAr("shanghai").setIp("10.0.0.2").setTt("详情页").setNu("0"),
                    new Statistics().setAr("beijing").setIp("10.0.0.3").setTt("详情页").setNu("0")));
            context.getBean(TrackEventDao.class).saveAll(List.of(
                    new TrackEvent().setCt("click").setKl("button").setVl("buy").setTt("首页"),
                    new TrackEvent().setCt("view").setKl("banner").setVl("sale").setTt("首页"),
                    new TrackEvent().setCt("click").setKl("link").setVl("help").setTt("详情页")));

            // Both ends are set to today's date string. StatisticsSearchTest expects the range to
            // be ignored unless both ends are present, and to cover the whole end day.
            SearchVo today = new SearchVo();
            today.setStartDate(DateUtil.today());
            today.setEndDate(DateUtil.today());
            PageRequest page = PageRequest.of(0, 10);
            // Probe values are fragments. Under the partial matching the tests expect, "2.1" hits
            // 2.1.0 and 2.1.3 (total 2), beijing with 详情 hits one row, and click hits two.
            print("AppData appversion 2.1", context.getBean(AppDataService.class)
                    .findByCondition(new AppData().setAppversion("2.1"), today, page));
            print("Statistics ar beijing, tt 详情", context.getBean(StatisticsService.class)
                    .findByCondition(new Statistics().setAr("beijing").setTt("详情"), today, page));
            print("TrackEvent ct click", context.getBean(TrackEventService.class)
                    .findByCondition(new TrackEvent().setCt("click"), today, page));
        }
    }

    /**
     * Prints the total from the page's count, which can be larger than the rows listed when more
     * than ten match.
     */
    private static void print(String search, Page<?> result) {
        System.out.println(search + ": total " + result.getTotalElements());
        result.forEach(row -> System.out.println("  " + row));
    }
}
