/*
 * Reads the default display's width in pixels and its density from an activity, and returns 0 when
 * there is no activity.
 */
package cn.callalin.android.qichetoutiao.lib.article;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {


    public static final int getScreenWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    public static final float getScreenDensity(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.density;
    }
}
