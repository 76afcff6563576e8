package cn.callalin.android.core.utils;

import java.util.List;

final class ShareTask implements Runnable {
    final WebState state;
    final String domain;
    final String path;
    final List cookies;
    final List headers;

    ShareTask(WebState state, String domain, String path, List cookies, List headers) {
        this.state = state;
        this.domain = domain;
        this.path = path;
        this.cookies = cookies;
        this.headers = headers;
    }

    @Override
    public void run() {
        AdNavigator.share(state.webView.getUrl(), domain, path, cookies, headers);
    }
}
