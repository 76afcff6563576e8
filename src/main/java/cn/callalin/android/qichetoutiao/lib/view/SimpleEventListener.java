/*
 * Declares one no-argument callback, onEvent, for implementers to signal an event.
 */
package cn.callalin.android.qichetoutiao.lib.view;

public interface SimpleEventListener {
    void onEvent();
}
