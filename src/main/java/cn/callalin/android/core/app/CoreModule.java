/*
 * When the app comes back after too long away, restarts the launch flow for the activity being
 * left through LaunchManager, passing the flags true then false.
 */
package cn.callalin.android.core.app;

import android.app.Activity;

import cn.callalin.android.core.manager.LaunchManager;

/**
 * Core's own answer when the app comes back after being away longer than the configured interval:
 * the visit starts again.
 */
public class CoreModule implements ActivityLeaveListener {
    @Override
    public void onLeave(Activity activity) {
        LaunchManager.getInstance().start(activity, true, false);
    }
}
