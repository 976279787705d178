package plus.hiver.common.base;

/**
 * 服务接口基类
 */
public interface HiverBaseService<E, ID> {
}
