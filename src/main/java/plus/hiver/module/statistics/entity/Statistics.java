/*
 * Maps each row of t_statistics_data to an object through both JPA and MyBatis-Plus, with base
 * fields inherited from HiverBaseEntity. Lombok generates getters, toString, setters that return
 * this so calls can be chained, and equals/hashCode that compare only the fields declared here.
 * DynamicInsert and DynamicUpdate make Hibernate write only non-null columns on insert and only
 * changed columns on update.
 */
package plus.hiver.module.statistics.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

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
 * PVUV统计数据表
 */
@Setter
@Getter
@Entity
@DynamicInsert
@DynamicUpdate
@Table(name = "t_statistics_data")
@TableName("t_statistics_data")
@EqualsAndHashCode(callSuper=false)
@Tag(name = "PV/UV统计数据表")
@NoArgsConstructor
@ToString
@Accessors(chain = true)
public class Statistics extends HiverBaseEntity {

    /**
     * A fixed version id keeps serialized instances readable across recompiles while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every column is a plain String, and any field left null is omitted from the INSERT.
     */
    private String ar;

    private String at;

    private String ip;

    private String vi;

    private String su;

    private String si;

    private String sb;

    private String rnd;

    private String ln;

    private String ja;

    private String fl;

    private String ds;

    private String cl;

    private String ck;

    private String stag;

    private String tt;

    private String nu;

    private String lt;

    private String bid;

    private String sid;

    private String ua;

    private String netopt;

    private String browser;

    private String os;

    private String devicetype;
}
