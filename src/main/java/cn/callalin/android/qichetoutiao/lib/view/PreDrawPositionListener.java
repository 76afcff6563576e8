/*
 * One-shot pre-draw hook. Just before the next frame it unregisters itself and animates a
 * DragGridView's items from the current drag position to the stored position.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.view.ViewTreeObserver;

class PreDrawPositionListener implements ViewTreeObserver.OnPreDrawListener {
    final DragGridView grid;
    final ViewTreeObserver observer;
    final int position;

    PreDrawPositionListener(DragGridView grid, ViewTreeObserver observer, int position) {
        this.grid = grid;
        this.observer = observer;
        this.position = position;
    }

    public boolean onPreDraw() {
        observer.removeOnPreDrawListener(this);
        // animateReorder reads the old dragPosition, so the field is updated only afterwards;
        // returning true lets the frame draw.
        grid.animateReorder(grid.dragPosition, position);
        grid.dragPosition = position;
        return true;
    }
}
