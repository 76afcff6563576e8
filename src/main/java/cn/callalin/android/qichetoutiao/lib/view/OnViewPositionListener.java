/*
 * Declares a callback reporting a view together with its new x and y coordinates.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.view.View;

public interface OnViewPositionListener {
    void onPositionChanged(View view, float x, float y);
}
