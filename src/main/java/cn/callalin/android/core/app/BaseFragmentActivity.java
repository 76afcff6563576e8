/*
 * Base for activities that host support fragments. One ActivityInterceptor, built in the
 * constructor, receives every lifecycle, result and state callback after the framework has handled
 * it. The activity passes itself twice, as the activity and as its StatNameProvider, so its
 * getStatName names it.
 */
package cn.callalin.android.core.app;

import android.content.Intent;
import android.os.Bundle;

/**
 * Follows the same pattern as BaseFragment: each callback calls super and then forwards to
 * ActivityInterceptor.
 */
public abstract class BaseFragmentActivity extends android.support.v4.app.FragmentActivity implements StatNameProvider {

    /**
     * Assigned once in the constructor and never replaced, so every callback reaches the same
     * interceptor.
     */
    private ActivityInterceptor delegate;

    /**
     * The constructor runs before any lifecycle callback, so delegate is never null when one
     * arrives.
     */
    public BaseFragmentActivity() {
        // The activity itself supplies the stat name through StatNameProvider.
        delegate = new ActivityInterceptor(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FragmentActivity's super call hands the result to fragments first, and only then does
        // the interceptor see it.
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Super runs before the delegate even in teardown callbacks.
        delegate.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        delegate.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The framework calls this after onStart, and only when there is saved state. The
        // delegate's method here is named onRestoreState.
        super.onRestoreInstanceState(savedInstanceState);
        delegate.onRestoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate writes after super, so any key it shares with the framework's state
        // overwrites the framework's value.
        delegate.onSaveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        delegate.onStop();
    }
}
