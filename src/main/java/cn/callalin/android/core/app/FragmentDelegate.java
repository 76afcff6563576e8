/*
 * Lifecycle handler shared by fragments. It inflates the view through a ViewInjector, keeps a weak
 * reference to that view for lookups, and runs annotation-driven injection when the activity is
 * created. Activity results and saved state reach the injector only after that injection has run.
 * Page statistics are reported under the fragment's stat name with a fixed prefix.
 */
package cn.callalin.android.core.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.core.annotation.InjectLayout;
import cn.callalin.android.core.inject.ViewFinder;
import cn.callalin.android.core.inject.ViewInjector;
import cn.callalin.android.core.utils.StatsHelper;

import java.lang.ref.WeakReference;

/**
 * Fragment生命周期的委托
 */
public class FragmentDelegate implements ViewFinder {

    private Fragment fragment;
    private StatNameProvider statProvider;
    private ViewInjector fragmentHelper;

    /**
     * Set only when the fragment class carries InjectLayout. It gates forwarding of results and state.
     */
    private boolean initialized;
    /**
     * Weak so the delegate does not keep a destroyed view alive. It is set in createView, which
     * must run before findViewById.
     */
    private WeakReference viewRef;

    public FragmentDelegate(Fragment fragment, StatNameProvider statProvider) {
        this.fragment = fragment;
        this.statProvider = statProvider;
        fragmentHelper = new ViewInjector(fragment, Fragment.class, this);
    }

    @Override
    public View findViewById(int id) {
        // The weak reference only decides whether to look; the view searched is the fragment's
        // current view.
        return viewRef.get() != null ? fragment.getView().findViewById(id) : null;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = fragmentHelper.inflateView(inflater, container, savedInstanceState);
        viewRef = new WeakReference(view);
        return view;
    }

    public void onStart() {

    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (initialized) {
            fragmentHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void initAnnotated(Bundle savedInstanceState) {
        Class<? extends Fragment> klass = fragment.getClass();
        if (klass.isAnnotationPresent(InjectLayout.class)) {
            initialized = true;
            // getActivity must be non-null here, which holds when this is called from
            // onActivityCreated.
            Intent intent = fragment.getActivity().getIntent();
            Bundle bundle = intent != null ? intent.getExtras() : null;
            fragmentHelper.injectExtras(bundle);
            fragmentHelper.injectViews();
            fragmentHelper.bindClicks();
            // Init methods run last, after the extras, views and click handlers are in place.
            fragmentHelper.runInitMethods();
        }
    }

    public void onViewCreated(View view) {

    }

    public void trackPageStart() {
        // trackPageEnd builds the same name, so the start and end events match for one visit.
        StatsHelper.trackPage(fragment.getActivity(), "片段-" + statProvider.getStatName());
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void trackPageEnd() {
        StatsHelper.trackPageEnd(fragment.getActivity(), "片段-" + statProvider.getStatName());
    }

    public void saveState(Bundle savedInstanceState) {
        if (initialized) {
            fragmentHelper.saveState(savedInstanceState);
        }
    }

    public void onStop() {

    }

    public void restoreState(Bundle savedInstanceState) {
        // A fragment created afresh has its view state restored from a null bundle.
        if (initialized && savedInstanceState != null) {
            fragmentHelper.restoreState(savedInstanceState);
        }
    }

    public void onDestroy() {

    }
}
