/*
 * Abstract base fragment that passes each lifecycle callback to a FragmentDelegate, calling the
 * superclass first and the delegate second. The delegate inflates the view and runs
 * annotation-driven injection once the activity exists. It also saves and restores the injected
 * state, and reports page start and end to statistics under the name from getStatName, which
 * subclasses must supply.
 */
package cn.callalin.android.core.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 支持注解版的Fragment
 */
public abstract class BaseFragment extends Fragment implements StatNameProvider {

    private FragmentDelegate delegate;

    public BaseFragment() {
        // The fragment passes itself twice: once as the fragment to drive and once as the provider
        // of its statistics name.
        delegate = new FragmentDelegate(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return delegate.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delegate.onViewCreated(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection waits until this callback because it reads the host activity's intent extras
        // through getActivity.
        delegate.initAnnotated(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Fragment calls this after onActivityCreated, so the delegate's initialized flag is
        // already decided when a restore is attempted.
        delegate.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause bracket one statistics page visit under the same name.
        delegate.trackPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.trackPageEnd();
    }

    @Override
    public void onStop() {
        super.onStop();
        delegate.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }
}
