/*
 * Service base that takes a Specification-capable repository in its constructor and keeps it final
 * for subclass queries.
 */
package plus.hiver.common.base;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 服务实现基类，持有实体的 DAO
 */
public abstract class HiverBaseServiceImpl<E, ID, DAO extends JpaSpecificationExecutor<E>> implements HiverBaseService<E, ID> {

    protected final DAO dao;

    protected HiverBaseServiceImpl(DAO dao) {
        this.dao = dao;
    }
}
