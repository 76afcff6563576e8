/*
 * Passes article details loaded during an OfflineTask run to OfflineManager.saveArticleOffline,
 * using the task's manager and context.
 */
package cn.callalin.android.qichetoutiao.lib.data;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;
import cn.callalin.android.qichetoutiao.lib.api.ArticleCallback;

/**
 * Stores each loaded article detail for offline use. Errors and a lost network are ignored.
 */
class ArticleSaveCallback implements ArticleCallback {
	final OfflineTask task;

	ArticleSaveCallback(OfflineTask task) {
		this.task = task;
	}

	@Override
	public void onError(String message) {
	}

	@Override
	public void onNoNetwork() {
	}

	@Override
	public void onArticleLoaded(ArticleEntity articleEntity) {
		// Null results are skipped, because saveArticleOffline reads the article's id without a
		// check.
		if (articleEntity != null) {
			Logger.debug("Sevn", "offline article success, article's id is " + articleEntity.getArticleId());
			task.manager.saveArticleOffline(task.context, articleEntity);
		}
	}
}
