/*
 * Touch listener on the guide pager that returns false for every event, so it consumes nothing and
 * the pager handles touches itself.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.MotionEvent;
import android.view.View;

class StartTouchListener implements View.OnTouchListener {
    final StartActivity activity;

    StartTouchListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
