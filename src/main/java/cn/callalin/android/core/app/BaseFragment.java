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

    /**
     * The fragment is passed twice: once as the target for injection and once as the source of the
     * stat name.
     */
    public BaseFragment() {
        delegate = new FragmentDelegate(this, this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The delegate inflates the view and keeps a weak reference to it, which findViewById
        // checks later.
        return delegate.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        // Every override calls super first and then the delegate, so the delegate sees state the
        // base class has already applied.
        super.a(requestCode, resultCode, data);
        delegate.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        delegate.onViewCreated(view);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        delegate.onRestoreState(savedInstanceState);
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        // Annotation injection happens here. Before this point the delegate ignores result and
        // state calls.
        delegate.initAnnotated(savedInstanceState);
    }

    @Override
    public void f(Bundle outState) {
        super.f(outState);
        delegate.saveState(outState);
    }

    @Override
    public void g(Bundle savedInstanceState) {
        super.g(savedInstanceState);
        delegate.restoreState(savedInstanceState);
    }

    @Override
    public void j() {
        super.j();
        delegate.onStart();
    }

    @Override
    public void k() {
        super.k();
        delegate.trackPageStart();
    }

    @Override
    public void l() {
        super.l();
        delegate.trackPageEnd();
    }

    @Override
    public void m() {
        super.m();
        delegate.onPause();
    }

    @Override
    public void o() {
        super.o();
        delegate.onStop();
    }
}
