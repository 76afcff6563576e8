/*
 * Captures a request's category id, article id, direction flag and time, then asks the fragment's
 * offline manager to load articles. The host's attached flag and refresh receiver are read when
 * run executes, not when the task is built.
 */
package cn.callalin.android.qichetoutiao.lib.news;

class LoadArticlesTask implements Runnable {
    final NewsListFragment host;
    final long categoryId;
    final long articleId;
    final boolean isLatest;
    final long time;

    LoadArticlesTask(NewsListFragment fragment, long categoryId, long articleId, boolean isLatest, long time) {
        host = fragment;
        this.categoryId = categoryId;
        this.articleId = articleId;
        this.isLatest = isLatest;
        this.time = time;
    }

    @Override
    public void run() {
        host.offlineManager.loadArticles(categoryId, articleId, isLatest, host.attached, time, host.refreshReceiver);
    }
}
