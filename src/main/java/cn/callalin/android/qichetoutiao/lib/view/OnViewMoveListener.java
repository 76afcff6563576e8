package cn.callalin.android.qichetoutiao.lib.view;

import android.view.View;

/**
 * Reports how far a view moved, given as dx and dy.
 */
public interface OnViewMoveListener {
    void onViewMoved(View item, float dx, float dy);
}
