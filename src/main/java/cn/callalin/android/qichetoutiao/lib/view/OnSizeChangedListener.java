/*
 * Three independent callbacks; implementers can compare w and h with oldw and oldh themselves.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.view.View;

/**
 * Size changes of a view: it grew, each change with the new and old size, or it shrank.
 */
public interface OnSizeChangedListener {
    void onGrow();

    void onSizeChanged(View view, int w, int h, int oldw, int oldh);

    void onShrink();
}
