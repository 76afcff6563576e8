package cn.callalin.android.core.utils;

final class ActionTask implements Runnable {
    final String url;
    final String title;
    final String description;
    final WebState state;

    ActionTask(String url, String title, String description, WebState state) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.state = state;
    }

    @Override
    public void run() {
        AdNavigator.runAction(url, title, description, state.webView);
    }
}
