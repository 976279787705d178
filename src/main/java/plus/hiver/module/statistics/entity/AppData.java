/*
 * Maps one row of the t_app_data table as a record of device, app and event data, usable by both
 * JPA/Hibernate and MyBatis-Plus through the two table annotations. Every field is a plain String,
 * including screen sizes and the last-report timestamp, so any parsing or range checks belong to
 * the code that reads them.
 */
package plus.hiver.module.statistics.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.experimental.Accessors;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

import plus.hiver.common.base.HiverBaseEntity;

/**
 * DynamicInsert and DynamicUpdate make Hibernate write only non-null columns on insert and only
 * changed columns on update, and the chained Accessors make each Lombok setter return this.
 */
@Entity
@DynamicInsert
@DynamicUpdate
@Table(name = "t_app_data")
@TableName(value = "t_app_data")
@Tag(name = "应用统计数据表")
@Data
@Accessors(chain = true)
public class AppData extends HiverBaseEntity {

    /**
     * Java serialization compares this value on read, so changing it breaks reading instances
     * written before.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 媒体id
     */
    private String vi;

    /**
     * 设备 IMEI
     */
    private String imei;

    /**
     * 用户唯一标识
     */
    private String userid;

    /**
     * app版本
     */
    private String appversion;

    /**
     * 推送token
     */
    private String devicetoken;

    /**
     * 屏幕宽度
     */
    private String screenwidth;

    /**
     * 运营商
     * 格式：中国移动，中国联通，中国电信等
     */
    private String operator;

    /**
     * 设备id
     */
    private String deviceid;

    /**
     * 手机型号
     * 格式：SM-G9250,etc
     */
    private String devicemodel;

    /**
     * 设备MAC地址
     * 格式:xx：xx：xx：xx：xx：xx
     */
    private String macaddr;

    /**
     * 接入方式
     * 格式 4G/5G/WIFI等
     */
    private String connectiontype;

    /**
     * 设备IP
     */
    private String bip;

    /**
     * 上一次app上报信息的时间戳
     */
    private String lasttime;

    /**
     * app的名称
     */
    private String appname;

    /**
     * 设备系统平台
     * android/ios等字母
     */
    private String systemtype;

    /**
     * 设备名称
     */
    private String devicename;

    /**
     * 上个页面的名字
     */
    private String upagename;

    /**
     * 操作系统版本
     */
    private String systemversion;

    /**
     * 屏幕高度
     */
    private String screenheight;

    /**
     * 品牌渠道标识
     */
    private String bstag;

    /**
     * 渠道，设备来源
     */
    private String channel;

    /**
     * 包名
     */
    private String bid;

    /**
     * 事件触发时停留的页面名字
     */
    private String mpagename;

    /**
     * 应用列表信息
     */
    private String appinstalist;

    /**
     * 事件
     */
    private String event;

}
