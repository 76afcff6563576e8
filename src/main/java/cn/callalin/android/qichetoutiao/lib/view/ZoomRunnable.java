/*
 * Animates an ImageZoomController toward a target scale around a fixed pivot, one multiplicative
 * step per frame. Runs repost themselves until the target is passed, and the last run divides out
 * the overshoot.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.widget.ImageView;

class ZoomRunnable implements Runnable {
    final ImageZoomController owner;
    private final float targetScale;
    private final float pivotX;
    private final float pivotY;
    private final float stepScale;

    public ZoomRunnable(ImageZoomController owner, float currentScale, float targetScale, float pivotX, float pivotY) {
        this.owner = owner;
        this.targetScale = targetScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // Zooming in multiplies by 1.07 per frame and zooming out by 0.93; equal current and
        // target scales take the 0.93 branch.
        if (currentScale < targetScale) {
            this.stepScale = 1.07F;
        } else {
            this.stepScale = 0.93F;
        }
    }

    public void run() {
        ImageView imageView = owner.getImageView();
        // A null image view ends the animation without reposting.
        if(imageView != null) {
            owner.scaleMatrix.postScale(stepScale, stepScale, pivotX, pivotY);
            owner.updateMatrix();
            float currentScale = owner.getScale();
            if ((stepScale > 1f && currentScale < targetScale)
                    || (stepScale < 1f && targetScale < currentScale)) {
                ViewPostCompat.postOnAnimation(imageView, this);
            } else {
                // With a target of 2.0 and a read scale of 2.105, deltaScale is 2.0 / 2.105, about
                // 0.950, which cancels the overshoot.
                float deltaScale = targetScale / currentScale;
                owner.scaleMatrix.postScale(deltaScale, deltaScale, pivotX, pivotY);
                owner.updateMatrix();
            }
        }
    }
}
