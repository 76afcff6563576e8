package cn.callalin.android.qichetoutiao.lib.news;

class RetryLoadTask implements Runnable {
    final ArticleListCallback host;

    RetryLoadTask(ArticleListCallback articlelistcallback) {
        host = articlelistcallback;
    }

    @Override
    public void run() {
        // Shows the no-network image when the list is still empty. onStart posts this half a
        // second after it is called.
        host.host.updateFooter(host.host.adapter.isEmptyList());
    }
}
