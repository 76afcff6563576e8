/*
 * Scrolls a DragGridView by 20 px per run while moveY is past its bottom or top scroll boundary.
 * It reposts itself every 25 ms on the grid's handler until moveY returns between the boundaries.
 */
package cn.callalin.android.qichetoutiao.lib.view;

class AutoScrollRunnable implements Runnable {
    final DragGridView grid;

    AutoScrollRunnable(DragGridView view) {
        this.grid = view;
    }

    public void run() {
        int scrollDelta;
        // Cancelling at the first or last item is undone by the repost below whenever moveY is
        // still past a boundary.
        if (grid.getFirstVisiblePosition() == 0 || grid.getLastVisiblePosition() == grid.getCount() - 1) {
            grid.handler.removeCallbacks(grid.autoScrollRunnable);
        }
        if (grid.moveY > grid.bottomScrollBoundary) {
            scrollDelta = 20;
            grid.handler.postDelayed(grid.autoScrollRunnable, 25);
        } else if (grid.moveY < grid.topScrollBoundary) {
            scrollDelta = -20;
            grid.handler.postDelayed(grid.autoScrollRunnable, 25);
        } else {
            scrollDelta = 0;
            grid.handler.removeCallbacks(grid.autoScrollRunnable);
        }
        grid.smoothScrollBy(scrollDelta, 10);
    }
}
