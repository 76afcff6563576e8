/*
 * Abstract base for the news fragments; it adds nothing to the core BaseFragment.
 */
package cn.callalin.android.qichetoutiao.lib.news;

public abstract class BaseFragment extends cn.callalin.android.core.app.BaseFragment {
}
