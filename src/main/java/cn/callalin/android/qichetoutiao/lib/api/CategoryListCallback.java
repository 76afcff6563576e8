/*
 * Handles a category-list reply: it parses the reply with ArticleApi.parseArticleList and passes
 * the rows to onListLoaded. When any rows were parsed, it saves them to QicheDao under the first
 * row's category id. Errors and no-network go to the listener when one is set.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;

import java.util.ArrayList;
import java.util.List;

final class CategoryListCallback implements HttpCallback {
    final ListCallback listener;

    CategoryListCallback(ListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(String msg) {
        if (listener != null) {
            listener.onError(msg);
        }
    }

    /**
     * With no network the listener only gets onNoNetwork, not onError.
     */
    @Override
    public void onNoNetwork() {
        if (listener != null) {
            listener.onNoNetwork();
        }
    }

    @Override
    public void onSuccess(String result, int page, int total) {
        List entities = new ArrayList();
        ArticleApi.parseArticleList(result, entities);
        // The listener is told before the save, and gets an empty list when the reply had no rows.
        if (listener != null) {
            listener.onListLoaded(entities);
        }

        if (!StringUtils.isEmptyCollection(entities)) {
            ArticleListEntity entity = (ArticleListEntity) entities.get(0);
            Logger.debug("NewsLog", "response###categoryId=" + entity.getCategoryId()
                    + "--categoryName=" + QicheDao.getInstance().getCategoryName(entity.getCategoryId()));
            // clearUp is static, so it is read right after parsing, before another reply can
            // overwrite it.
            QicheDao.getInstance().saveArticleList(ArticleListEntity.clearUp, entity.getCategoryId(), entities);
        }
    }
}
