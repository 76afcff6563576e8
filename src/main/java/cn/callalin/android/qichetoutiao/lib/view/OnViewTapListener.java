/*
 * ImageZoomController calls it after a confirmed single tap, passing its image view.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.view.View;

/**
 * Reports a tap on a view, at x and y in the view's coordinates.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
