package cn.callalin.android.core.utils;

final class SubmitTask implements Runnable {
    final String url;
    final String title;
    final WebState state;
    final String category;
    final String source;
    final String tag;

    SubmitTask(String url, String title, WebState state, String category, String source, String tag) {
        this.url = url;
        this.title = title;
        this.state = state;
        this.category = category;
        this.source = source;
        this.tag = tag;
    }

    @Override
    public void run() {
        AdNavigator.submit(url, title, state.enabled, category, source, tag, state.webView, state.type);
    }
}
