/*
 * Keeps the single-pointer drag logic locked to one tracked finger during multi-touch.
 * onTouchEvent maintains the tracked pointer id, maps it to an index in the current event and
 * defers to the base class, which reads coordinates through the overrides below.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
class MultiTouchMoveDetector extends SingleTouchMoveDetector {
    private int activePointerIndex = 0;
    private int activePointerId = -1;

    public MultiTouchMoveDetector(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, tracking moves to the other of the first two
                    // pointers and lastX/lastY are reset to it, so the next move delta starts
                    // there instead of jumping.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
        }
        // With no finger tracked, pointer id 0 is looked up.
        int pointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        activePointerIndex = pointerIndex;
        return super.onTouchEvent(event);
    }

    @Override
    float getEventX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    float getEventY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }
}
