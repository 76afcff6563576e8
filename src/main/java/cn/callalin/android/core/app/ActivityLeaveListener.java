package cn.callalin.android.core.app;

import android.app.Activity;

/**
 * Callback that receives the activity resumed after a long absence.
 */
public abstract interface ActivityLeaveListener {
    public abstract void onLeave(Activity activity);
}
