/*
 * Handles the result of loading an article for NewsDetailsActivity. A missing network or an error
 * posts a reload-button runnable and sets page state 2. A loaded article is recorded, shown, and
 * its page HTML is cached under pages/<articleId>. On first view the news manager builds the HTML,
 * which is saved to storage and read back into the activity's contentBuilder; later views read the
 * saved copy. Both paths end by loading the local index path into the web view.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.qichetoutiao.lib.api.ArticleCallback;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

class ArticleLoadCallback implements ArticleCallback {
    final LoadArticleRunnable owner;

    ArticleLoadCallback(LoadArticleRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onNoNetwork() {
        CoreContext.post(new ShowReloadButtonRunnable(this));
        owner.activity.setPageState(2);
    }

    @Override
    public void onArticleLoaded(ArticleEntity entity) {
        if (entity != null) {
            // The article is stored on the activity before anything else, because later steps such
            // as image downloading read activity.article.
            owner.activity.article = entity;
            owner.activity.newsManager.saveUserAction(owner.activity.article.getArticleId(), 1);
            owner.activity.showArticle(entity);
            String dir = "pages/" + entity.getArticleId();
            // Only a missing index.html leads to building and saving the page; an existing page is
            // read back as it is.
            if (!ArticleStorage.fileExists(ArticleStorage.getArticleDir(dir), "/index.html")) {
                String html = owner.activity.newsManager.loadPageHtml(owner.activity, entity.getContent());
                // A null page from loadPageHtml shows a toast and closes the activity before
                // anything is written.
                if (html == null) {
                    owner.activity.showToastLater("非常抱歉，暂时无法查看此文章。");
                    owner.activity.finish();
                    return;
                }
                InputStream is;
                // If saving or reading throws, the exception is printed and contentBuilder may
                // lack this page, but the local URL below is still loaded.
                try {
                    is = new ByteArrayInputStream(html.getBytes());
                    ArticleStorage.saveArticlePage(dir, is);
                    String readHtml = ArticleStorage.readArticleHtml(dir);
                    owner.activity.contentBuilder.append(readHtml);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String readHtml = ArticleStorage.readArticleHtml(dir);
                owner.activity.contentBuilder.append(readHtml);
            }
            owner.activity.loadLocalUrl(ArticleStorage.getArticleIndexPath(dir));
        } else {
            // A null entity is handled like unbuildable HTML: a toast is shown and the activity
            // closes.
            owner.activity.showToastLater("非常抱歉，暂时无法查看此文章。");
            owner.activity.finish();
        }
    }

    @Override
    public void onError(String message) {
        CoreContext.post(new ShowReloadButtonRunnable(this));
        owner.activity.setPageState(2);
    }
}
