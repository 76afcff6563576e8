/*
 * Declares one callback, onToggle, carrying the new toggled state as a boolean.
 */
package cn.callalin.android.qichetoutiao.lib.view;

public interface ToggleListener {
    void onToggle(boolean toggled);
}
