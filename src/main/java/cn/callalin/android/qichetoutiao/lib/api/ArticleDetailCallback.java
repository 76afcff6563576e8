/*
 * Turns a detail reply into an ArticleEntity, gives it to the listener and stores it in QicheDao,
 * so loadArticleDetail serves it without a request next time. Errors and no-network reach only the
 * listener.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;

final class ArticleDetailCallback implements HttpCallback {
    final ArticleCallback listener;

    ArticleDetailCallback(ArticleCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(String msg) {
        if (listener != null) {
            listener.onError(msg);
        }
    }

    @Override
    public void onNoNetwork() {
        if (listener != null) {
            listener.onNoNetwork();
        }
    }

    @Override
    public void onSuccess(String result, int page, int total) {
        // An empty or malformed reply still yields a default entity, which is passed on and saved.
        ArticleEntity entity = new ArticleEntity();
        ArticleApi.parseArticleDetail(result, entity);
        if (listener != null) {
            listener.onArticleLoaded(entity);
        }
        QicheDao.getInstance().saveArticle(entity);
    }
}
