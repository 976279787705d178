/*
 * Mapped JPA superclass that gives each subclass entity a database-generated Long id and a
 * createTime defaulting to the moment the Java object is constructed, not when it is saved.
 */
package plus.hiver.common.base;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 实体基类：主键与创建时间
 */
@Getter
@Setter
@MappedSuperclass
public abstract class HiverBaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键，由数据库生成
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 创建时间，默认为实体创建的时刻
     */
    private Date createTime = new Date();
}
