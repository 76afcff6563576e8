/*
 * Flags a DragGridView as dragging and vibrates for 50 ms. It then notifies the adapter of the
 * drag position and start, shows the drag bitmap at the down point and sets edit mode.
 */
package cn.callalin.android.qichetoutiao.lib.view;

/**
 * 开启拖动视图模式
 */
class VibrateDragRunnable implements Runnable {
    final DragGridView grid;

    VibrateDragRunnable(DragGridView view) {
        this.grid = view;
    }

    public void run() {
        grid.dragging = true;
        // 震动一下提示用户
        grid.vibrator.vibrate(50);

        grid.dragAdapter.onDragPositionChanged(grid.dragPosition);
        grid.dragAdapter.onDragStart();
        // 显示拖动视图
        grid.showDragView(grid.dragBitmap, grid.downX, grid.downY);

        // 进入编辑模式
        grid.editModel = true;
    }
}
