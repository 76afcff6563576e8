/*
 * Starts a DragGridView drag: flags dragging, tells the adapter the drag position and start, shows
 * the drag bitmap at the down point, and enters edit mode.
 */
package cn.callalin.android.qichetoutiao.lib.view;

class DragStartRunnable implements Runnable {
    final DragGridView grid;

    DragStartRunnable(DragGridView view) {
        this.grid = view;
    }

    public void run() {
        grid.dragging = true;

        grid.dragAdapter.onDragPositionChanged(grid.dragPosition);
        grid.dragAdapter.onDragStart();
        // 显示拖动视图
        grid.showDragView(grid.dragBitmap, grid.downX, grid.downY);

        // 进入编辑模式
        grid.editModel = true;
    }
}
