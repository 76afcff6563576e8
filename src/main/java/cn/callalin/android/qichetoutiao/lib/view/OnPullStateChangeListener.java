/*
 * PullRefreshLayout calls these only when its open state actually flips.
 */
package cn.callalin.android.qichetoutiao.lib.view;

/**
 * Callbacks fired when the pulled header opens and when it closes.
 */
public interface OnPullStateChangeListener {
    void onOpen();
    void onClose();
}
