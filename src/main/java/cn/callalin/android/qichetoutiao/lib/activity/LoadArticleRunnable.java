/*
 * Starts loading the article with the stored id through the activity's news manager. The
 * ArticleLoadCallback it passes reaches the activity through this runnable.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

class LoadArticleRunnable implements Runnable {
    final NewsDetailsActivity activity;
    final long articleId;

    LoadArticleRunnable(NewsDetailsActivity activity, long articleId) {
        this.activity = activity;
        this.articleId = articleId;
    }

    @Override
    public void run() {
        activity.newsManager.loadArticle(articleId, new ArticleLoadCallback(this));
    }
}
