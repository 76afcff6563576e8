package cn.callalin.android.core.app;

/**
 * 统计名称提供器
 */
public interface StatNameProvider {

    /**
     * 获取统计名称
     */
    String getStatName();
}
