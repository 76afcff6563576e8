/*
 * Base activity that hands every lifecycle callback to an ActivityInterceptor once the framework's
 * own handling has run. The activity passes itself as both the activity and the StatNameProvider,
 * so each subclass supplies getStatName, which onResume and onPause use for page tracking.
 */
package cn.callalin.android.core.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseActivity extends Activity implements StatNameProvider {
    protected ActivityInterceptor interceptor;

    public BaseActivity() {
        // Created in the constructor so it exists before any lifecycle callback arrives.
        this.interceptor = new ActivityInterceptor(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.interceptor.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first; the interceptor may then call setContentView for annotated
        // subclasses, so the content view is set by the time a subclass's super.onCreate returns.
        this.interceptor.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.interceptor.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.interceptor.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.interceptor.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.interceptor.onRestoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.interceptor.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.interceptor.onSaveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.interceptor.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.interceptor.onStop();
    }
}
