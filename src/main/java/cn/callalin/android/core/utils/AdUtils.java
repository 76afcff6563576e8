/*
 * Built once per screen. The constructor installs the web view client, the chrome client and the
 * three tool bar click listeners. Each of them holds this object, so it reaches the activity,
 * view, progress bar and tool bar through the package fields.
 */
package cn.callalin.android.core.utils;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.callalin.android.core.IdRes;
import cn.callalin.android.core.activity.HTML5WebView;

/**
 * Joins the web helpers to a web view: progress, the back / forward / refresh tool bar, callalin:
 * links and the prompt("invoke", ...) bridge, which go to the screen that shows the page.
 */
public class AdUtils {
    final Activity activity;
    final WebView webView;
    final ProgressBar progress;
    final View toolBarLayout;
    OnDismissListener listener;
    boolean showDialog;

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * toolBarLayout must contain views with the btn_left, btn_right and btn_refresh ids, because
     * each lookup is used without a null check.
     */
    public AdUtils(Activity activity, WebView webView, ProgressBar progress, View toolBarLayout) {
        this.activity = activity;
        this.webView = webView;
        this.progress = progress;
        this.toolBarLayout = toolBarLayout;
        webView.setWebViewClient(new AdWebViewClient(this));
        webView.setWebChromeClient(new AdWebChromeClient(this));
        toolBarLayout.findViewById(IdRes.btn_left).setOnClickListener(new BackClickListener(this));
        toolBarLayout.findViewById(IdRes.btn_right).setOnClickListener(new ForwardClickListener(this));
        toolBarLayout.findViewById(IdRes.btn_refresh).setOnClickListener(new RefreshClickListener(this));
    }

    /**
     * Delegates only when the hosting activity is an HTML5WebView; any other activity gets null.
     */
    String handleCallalinUri(Uri uri) {
        return activity instanceof HTML5WebView ? ((HTML5WebView) activity).handleCallalinUri(uri) : null;
    }

    /**
     * While a page loads the refresh button stops it; back and forward follow the history.
     */
    void refreshBottomBtn(boolean loading) {
        // The loading flag is kept as the refresh button's tag, while the back and forward states
        // are recomputed from the view's history on every call.
        toolBarLayout.findViewById(IdRes.btn_refresh).setTag(loading);
        toolBarLayout.findViewById(IdRes.btn_left).setEnabled(webView.canGoBack());
        toolBarLayout.findViewById(IdRes.btn_right).setEnabled(webView.canGoForward());
    }
}
