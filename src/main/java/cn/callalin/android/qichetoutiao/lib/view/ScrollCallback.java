package cn.callalin.android.qichetoutiao.lib.view;

/**
 * Scroll lifecycle callbacks: start, end and each change between them.
 */
public interface ScrollCallback {

    public void onPullStart();
    public void onEnd();
    public void onChange();

}
