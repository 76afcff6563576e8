/*
 * Handles a recommend-list reply: it parses the reply and passes the rows to the listener. It then
 * rewrites every row's category to -1 and saves them, the key loadRecommendList reads from the
 * cache. Errors and no-network go to the listener when one is set.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RecommendListCallback implements HttpCallback {
    final ListCallback listener;

    RecommendListCallback(ListCallback listener) {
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
        List entities = new ArrayList();
        ArticleApi.parseArticleList(result, entities);
        // The listener gets the rows before the rewrite, still carrying the server's category ids;
        // the save happens after it returns.
        if (listener != null) {
            listener.onListLoaded(entities);
        }

        if (!StringUtils.isEmptyCollection(entities)) {
            Iterator<ArticleListEntity> iterator = entities.iterator();
            while (iterator.hasNext()) {
                iterator.next().setCategoryId(-1);
            }

            // After the rewrite the first row supplies -1 as the save key.
            ArticleListEntity entity = (ArticleListEntity) entities.get(0);
            QicheDao.getInstance().saveArticleList(ArticleListEntity.clearUp, entity.getCategoryId(), entities);
        }
    }
}
