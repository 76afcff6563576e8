/*
 * Declares one callback, onRectChanged, that hands the implementer a RectF.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.graphics.RectF;

public interface MatrixRectListener {
    void onRectChanged(RectF rect);
}
