/*
 * A stateless singleton. start sends one core stats event, labelled as a return when returned is
 * true and as a launch otherwise, and sends nothing at all when silent.
 */
package cn.callalin.android.core.manager;

import android.app.Activity;

import cn.callalin.android.core.utils.StatsHelper;

/**
 * Marks the start of a visit: a launch, or a return after being away too long, goes to the stats.
 */
public class LaunchManager {
    private static final LaunchManager instance = new LaunchManager();

    public static LaunchManager getInstance() {
        return instance;
    }

    public void start(Activity activity, boolean returned, boolean silent) {
        if (!silent) {
            StatsHelper.trackEvent(activity, "core", returned ? "回到应用" : "启动应用");
        }
    }
}
