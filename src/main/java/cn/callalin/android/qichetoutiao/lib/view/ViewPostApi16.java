/*
 * A one-method wrapper; View.postOnAnimation runs the runnable once on the UI thread.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.view.View;

/**
 * The API 16 form of ViewPostCompat: runs the runnable on the next animation frame.
 */
class ViewPostApi16 {

    static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
