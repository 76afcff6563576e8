/*
 * Adds pinch scaling to the multi-touch drag detector. Each event goes first to a
 * ScaleGestureDetector, whose listener forwards finite scale factors and focus points, and then to
 * the inherited drag and fling logic.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
class ScaleMoveDetector extends MultiTouchMoveDetector {
    private final ScaleGestureDetector detector;

    public ScaleMoveDetector(Context context) {
        super(context);
        // scaleListener is a field initializer, which runs before this constructor body, so it is
        // already set here.
        detector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isInProgress() {
        return detector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (null != listener) {
                float scaleFactor = detector.getScaleFactor();

                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    // Returning false for a NaN or infinite factor tells ScaleGestureDetector the
                    // event was not handled, so it keeps accumulating movement instead of
                    // resetting.
                    return false;
                }
                listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector go on reporting this gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    };
}
