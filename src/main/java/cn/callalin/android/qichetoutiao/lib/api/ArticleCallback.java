/*
 * Listener for one article's detail, adding onArticleLoaded to BaseCallback's hooks.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;

public interface ArticleCallback extends BaseCallback {

    void onArticleLoaded(ArticleEntity article);
}
