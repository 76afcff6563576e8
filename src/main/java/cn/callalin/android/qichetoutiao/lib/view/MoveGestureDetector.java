/*
 * Base for detectors that turn MotionEvents into MoveGestureListener callbacks. create picks an
 * implementation by API level: single-pointer below ECLAIR, pointer-tracking below FROYO, and
 * scale-aware from FROYO on. It then assigns the shared listener field that subclasses call from
 * onTouchEvent.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/**
 * This class detects common move and scale gestures
 */
public abstract class MoveGestureDetector {

    MoveGestureListener listener;


    public static MoveGestureDetector create(Context context, MoveGestureListener listener) {
        MoveGestureDetector detector;
        final int sdkVer = Build.VERSION.SDK_INT;
        if (sdkVer < Build.VERSION_CODES.ECLAIR) {
            detector = new SingleTouchMoveDetector(context);
        } else if (sdkVer < Build.VERSION_CODES.FROYO) {
            detector = new MultiTouchMoveDetector(context);
        } else {
            detector = new ScaleMoveDetector(context);
        }
        // Set after construction, so no constructor may call the listener.
        detector.listener = listener;
        return detector;
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean isInProgress();
}
