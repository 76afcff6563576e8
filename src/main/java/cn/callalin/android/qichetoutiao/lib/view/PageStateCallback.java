package cn.callalin.android.qichetoutiao.lib.view;

/**
 * Callbacks fired when a page opens and when it closes.
 */
public interface PageStateCallback {
    void onOpen();
    void onClose();
}
