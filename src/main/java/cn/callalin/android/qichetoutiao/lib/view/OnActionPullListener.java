/*
 * PullRefreshLayout calls onPullStart once per pull, then onRefresh only for a release while open,
 * then always onEnd.
 */
package cn.callalin.android.qichetoutiao.lib.view;

/**
 * Pull callbacks: the pull starts, it ends, and a release past the header asks for a refresh.
 */
public interface OnActionPullListener {

    public void onPullStart();
    public void onEnd();
    public void onRefresh();

}
