/*
 * Static actions behind the web helpers; each works only from its arguments and CoreContext and
 * keeps no state of its own.
 */
package cn.callalin.android.core.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.callalin.android.core.app.CoreContext;

import java.util.List;

/**
 * Where the web helpers' tasks go: show a hidden page, open or share a link, and count calls and
 * submissions in the stats.
 */
public class AdNavigator {
    /**
     * Sets both the view and the state's visible flag, keeping the two in step.
     */
    public static void showWebView(WebState state) {
        state.webView.setVisibility(View.VISIBLE);
        state.visible = true;
    }

    public static void runAction(String url, String title, String description, WebView webView) {
        StringUtils.openUrl(webView.getContext(), url, title);
    }

    /**
     * The event is always recorded, and the link opens only when enabled. Example: category news,
     * source list and tag top give the label news-list-top.
     */
    public static void submit(String url, String title, boolean enabled, String category, String source,
                              String tag, WebView webView, int type) {
        StatsHelper.trackEvent(CoreContext.getApplication(), "web-submit", category + "-" + source + "-" + tag);
        if (enabled) {
            runAction(url, title, null, webView);
        }
    }

    public static void share(String url, String domain, String path, List cookies, List headers) {
        // Prefers the current activity so the chooser opens over it; only the url is put in the
        // shared text.
        Context context = CoreContext.currentActivity != null ? CoreContext.currentActivity : CoreContext.getApplication();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
        // otherwise Android throws.
        if (context == CoreContext.getApplication()) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void recordCall(String code, String phone) {
        StatsHelper.trackEvent(CoreContext.getApplication(), "call", code + "-" + phone);
    }
}
