package cn.callalin.android.qichetoutiao.lib.news;

/**
 * Captures the load arguments so the request can run later. attached and refreshReceiver are read
 * from the fragment when the task runs, not when it is built.
 */
class LoadArticlesTask implements Runnable {
    final NewsListFragment host;
    final long start;
    final long end;
    final boolean reset;
    final long delay;

    LoadArticlesTask(NewsListFragment newslistfragment, long l, long l1, boolean flag, long l2) {
        host = newslistfragment;
        start = l;
        end = l1;
        reset = flag;
        delay = l2;
    }

    @Override
    public void run() {
        host.categoryNameProvider.loadArticles(start, end, reset, host.attached, delay, host.refreshReceiver);
    }
}
