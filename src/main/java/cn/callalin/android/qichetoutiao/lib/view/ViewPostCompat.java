/*
 * Schedules a Runnable for about the next frame: from API 16 through ViewPostApi16, and below that
 * with view.postDelayed of 1000 / 60 = 16 ms by integer division.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.os.Build;
import android.view.View;

public class ViewPostCompat {

    public static void postOnAnimation(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewPostApi16.postOnAnimation(view, runnable);
        } else {
            view.postDelayed(runnable, 1000 / 60);
        }
    }


}
