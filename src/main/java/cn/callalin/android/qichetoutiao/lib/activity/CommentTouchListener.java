/*
 * Closes the comment screen on a rightward swipe by storing the touch-down point on the activity
 * and comparing it with the touch-up point.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.MotionEvent;
import android.view.View;

class CommentTouchListener implements View.OnTouchListener {
    final CommentActivity activity;

    CommentTouchListener(CommentActivity commentActivity) {
        activity = commentActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchStartX = event.getX();
                activity.touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 向右滑动关闭页面
                int horizontal = (int) (activity.touchStartX - event.getX());
                int vertical = (int) Math.abs(activity.touchStartY - event.getY());
                // horizontal is start minus end, so it is negative for a rightward move. For
                // example, down at x=50 and up at x=200 gives -150, which closes the screen if
                // vertical drift is under 70.
                if (horizontal < -100 && vertical < 70) {
                    activity.finish();
                }
                break;
        }
        // Returning false leaves every event unconsumed, so the view still handles its own taps
        // and scrolling.
        return false;
    }
}
