package cn.callalin.android.core.utils;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;

public class WebState {
    public String url;
    public String name;
    public String title;
    public String referer;
    public ViewGroup container;
    public WebView loadingView;
    public View errorView;
    public WebView webView;
    public Boolean visible;
    public boolean hidden;
    public boolean loaded;
    public boolean paused;
    public String label;
    public Uri uri;
    public boolean enabled;
    public int type;
    public HashMap extras;
}
