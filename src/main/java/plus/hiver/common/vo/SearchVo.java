package plus.hiver.common.vo;

import lombok.Data;

/**
 * 查询条件：创建时间的起止日期
 */
@Data
public class SearchVo {

    /**
     * 开始日期
     */
    private String startDate;

    /**
     * 结束日期，含当天
     */
    private String endDate;
}
