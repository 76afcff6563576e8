/*
 * Holds the shared activity behaviour that BaseActivity forwards its lifecycle callbacks to. On
 * create, an activity whose class carries InjectLayout gets its intent extras injected, its layout
 * inflated and set, its views and clicks bound and its init methods run; only such activities have
 * results and saved state forwarded to the ViewInjector. Resume and pause pair page tracking under
 * the host's stat name. Pause stores a time that a later resume compares with the startup interval
 * to decide whether to call the core module's onLeave.
 */
package cn.callalin.android.core.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.callalin.android.core.annotation.InjectLayout;
import cn.callalin.android.core.inject.ViewFinder;
import cn.callalin.android.core.inject.ViewInjector;
import cn.callalin.android.core.utils.StatsHelper;

public class ActivityInterceptor implements ViewFinder {
    protected Activity activity;
    private StatNameProvider host;
    protected ViewInjector helper;
    /**
     * Set only in onCreate for annotated activities, and it gates onActivityResult and
     * onSaveState.
     */
    private boolean enabled;

    public ActivityInterceptor(Activity activity, StatNameProvider host) {
        this.activity = activity;
        this.host = host;
        // The injector looks views up through this object's findViewById, which reads the
        // activity's content view.
        this.helper = new ViewInjector(activity, Activity.class, this);
    }

    @Override
    public View findViewById(int viewId) {
        return this.activity.findViewById(viewId);
    }

    public void onStart() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.enabled)
            this.helper.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Only activities carrying the annotation get their views and extras injected.
        if (this.activity.getClass().isAnnotationPresent(InjectLayout.class)) {
            this.enabled = true;
            this.helper.injectExtras(this.activity.getIntent().getExtras());
            View view = this.helper.inflateView(this.activity.getLayoutInflater(), null, savedInstanceState);
            // The content view must be set before injectViews, since view lookups go through the
            // activity.
            this.activity.setContentView(view);
            this.helper.injectViews();
            this.helper.bindClicks();
            this.helper.runInitMethods();
        }
    }

    public void onRestart() {
    }

    public void onRestoreState(Bundle savedInstanceState) {
        this.helper.restoreState(savedInstanceState);
    }

    public void onResume() {
        // Set on every resume, so CoreContext.currentActivity follows the most recently resumed
        // activity.
        CoreContext.currentActivity = this.activity;
        StatsHelper.trackPage(this.activity, this.host.getStatName());
        ActivityLeaveListener leaveListener = CoreContext.getCoreModule();
        if (leaveListener != null) {
            long lastPause = CoreContext.getLastPauseTime();
            // A non-positive pause time skips the check. Example: paused at 1000 ms and resumed at
            // 40000 ms with an interval of 30000 gives 39000 > 30000, so onLeave runs; the test is
            // strict, so a gap equal to the interval does not.
            if (lastPause > 0L) {
                long elapsed = System.currentTimeMillis() - lastPause;
                if (elapsed > CoreContext.getAdStartupInterval()) {
                    CoreContext.logEvent("你离开有一段时间了");
                    leaveListener.onLeave(this.activity);
                }
            }
        }
    }

    public void onSaveState(Bundle outState) {
        if (this.enabled)
            this.helper.saveState(outState);
    }

    public void onPause() {
        // Saves the time that the next onResume measures the gap against.
        CoreContext.saveLastPauseTime();
        StatsHelper.trackPageEnd(this.activity, this.host.getStatName());
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
