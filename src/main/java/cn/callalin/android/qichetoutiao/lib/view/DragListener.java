package cn.callalin.android.qichetoutiao.lib.view;

import android.view.View;

/**
 * Drag lifecycle: start, each move with position and delta, then end.
 */
public interface DragListener {
    void onDragStart();

    void onDrag(View view, int x, int y, int dx, int dy);

    void onDragEnd();
}
