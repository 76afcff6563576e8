package cn.callalin.android.qichetoutiao.lib.news;

class RetryLoadTask implements Runnable {
    final ArticleListCallback host;

    RetryLoadTask(ArticleListCallback articlelistcallback) {
        host = articlelistcallback;
    }

    @Override
    public void run() {
        // Sets the fragment's loading state from the adapter. onStart posts this half a second
        // after it is called.
        NewsListFragment.setLoading(host.host, host.host.adapter.a());
    }
}
