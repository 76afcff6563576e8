/*
 * Three callbacks with plain int positions; implementers keep any drag state themselves.
 */
package cn.callalin.android.qichetoutiao.lib.view;

/**
 * Adapter side of DragGridView: drag start, the dragged item's position and item moves.
 */
public interface DragGridAdapter {
    void onDragStart();

    void onDragPositionChanged(int position);
    void onItemMoved(int from, int to);
}
