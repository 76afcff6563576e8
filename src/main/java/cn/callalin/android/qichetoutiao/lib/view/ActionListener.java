/*
 * Declares one no-argument callback, onAction, for implementers to signal an action.
 */
package cn.callalin.android.qichetoutiao.lib.view;

public interface ActionListener {
    void onAction();
}
