/*
 * Receives drag deltas, scale factors with a focus point, and fling start points with velocities.
 */
package cn.callalin.android.qichetoutiao.lib.view;

public interface MoveGestureListener {
    public void onDrag(float dx, float dy);

    public void onScale(float scaleFactor, float focusX, float focusY);

    public void onFling(float startX, float startY, float velocityX, float velocityY);
}
