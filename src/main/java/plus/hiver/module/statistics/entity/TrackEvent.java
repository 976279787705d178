/*
 * Maps each row of t_track_event through JPA and MyBatis-Plus, with the same Lombok and Hibernate
 * setup as Statistics: chained setters, equality over its own fields, and SQL restricted to
 * non-null columns on insert and changed columns on update. Most column names match fields in
 * Statistics, while ct, kl and vl appear only here.
 */
package plus.hiver.module.statistics.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

import plus.hiver.common.base.HiverBaseEntity;

/**
 * 自定义事件表
 */
@Setter
@Getter
@Entity
@DynamicInsert
@DynamicUpdate
@Table(name = "t_track_event")
@TableName("t_track_event")
@EqualsAndHashCode(callSuper=false)
@Tag(name = "自定义事件表")
@NoArgsConstructor
@ToString
@Accessors(chain = true)
public class TrackEvent extends HiverBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Excluded from both mappings, so it is never read or written as a column. It is not a Java
     * transient field, so Lombok still includes it in equals, hashCode and toString.
     */
    @Transient
    @TableField(exist = false)
    private String tag;

    private String ct;

    private String at;

    private String kl;

    private String vl;

    private String lt;

    private String sid;

    private String bid;

    private String ds;

    private String cl;

    private String tt;

    private String su;

    private String vi;

    private String ck;

    private String ln;

    private String ja;

    private String si;

    private String stag;

    private String ua;

    private String nu;
}
