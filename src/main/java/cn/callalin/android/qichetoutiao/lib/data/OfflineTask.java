/*
 * Runs a three-phase offline download on a background thread and reports progress as a percentage.
 * Phase one refreshes the article list of each category from getCategoriesByMine(0) and spreads
 * 30% over them. Phase two downloads every category's thumbnails, collects its article ids and
 * lifts progress to at least 40%. Phase three requests each article's detail, which
 * ArticleSaveCallback stores offline, and spreads the last 60%. The static
 * AppConfig.offlineCancelled flag is polled between items.
 */
package cn.callalin.android.qichetoutiao.lib.data;

import android.content.Context;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.AppConfig;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.api.StateCallback;

import java.util.ArrayList;
import java.util.List;

class OfflineTask implements Runnable {
	final OfflineManager manager;
	final StateCallback callback;
	final Context context;

	OfflineTask(OfflineManager manager, StateCallback callback, Context context) {
		this.manager = manager;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void run() {
		List<CategoryEntity> categories = QicheDao.getInstance().getCategoriesByMine(0);
		float percent = 0;
		List<Integer> articleIds = new ArrayList<Integer>();
		int size = categories.size();
		if (size > 0) {
			// With 3 categories avg is 10, so progress goes 10, 20, 30.
			float avg = 30.0f / size;
			for (CategoryEntity category : categories) {
				// A cancel aborts the run at the next item. onCancel is reported and no 100
				// follows.
				if (AppConfig.offlineCancelled) {
					if (callback != null) {
						callback.onCancel();
					}
					return;
				}
				long id = category.getCategoryId();
				// Special lists are fetched only when none is stored. The current time is passed
				// as the article time.
				if (id == -1) {
					if (!QicheDao.getInstance().hasArticleList(id)) {
						manager.loadRecommendList(true, false, System.currentTimeMillis(), null);
					}
				} else if (id == -2) {
					if (!QicheDao.getInstance().hasArticleList(id)) {
						manager.loadHotList(true, false, System.currentTimeMillis(), null);
					}
				} else {
					ArticleApi.loadArticleList(id, 0, true, false, null);
				}
				percent += avg;
				if (callback != null) {
					callback.onProgress((int) percent);
				}
				Logger.debug("percent", "complete = " + (int) percent + "%");
			}
		}

		// Lifts progress to 30 when the loop did not run, for example with no categories.
		percent = (percent < 30.0f) ? 30.0f : percent;
		if (callback != null) {
			callback.onProgress((int) percent);
		}


		for (CategoryEntity category : categories) {
			if (AppConfig.offlineCancelled) {
				if (callback != null) {
					callback.onCancel();
				}
				return;
			}
			long categoryId = category.getCategoryId();
			List<String> thumbnails = QicheDao.getInstance().getThumbnails(categoryId);
			for (String thumbnailStr : thumbnails) {
				String[] urls = manager.parseStringArray(thumbnailStr);
				// Thumbnails are fetched without a callback, and a cancel is noticed only between
				// categories.
				ArticleStorage.downloadImages(urls, null);
			}
			Logger.debug("Sevn", "categoryId = " + categoryId);
			List<Integer> ids = QicheDao.getInstance().getArticleIdsOfCategory(categoryId);
			for(int i=0;i<ids.size();i++){
				Logger.debug("Sevn", ids.get(i) + ",");
			}
			articleIds.addAll(ids);
		}//获取每个category中articleId

		percent = (percent < 40.0f) ? 40.0f : percent;
		if (callback != null) {
			callback.onProgress((int) percent);
		}
		size = articleIds.size();
		if (size > 0) {
			// With 3 articles avg is 20, so progress goes 60, 80, 100.
			float avg = 60.0f / size;
			for (Integer articleId : articleIds) {
				if (AppConfig.offlineCancelled) {
					if (callback != null) {
						callback.onCancel();
					}
					return;
				}
				// Progress counts each request when it is issued, not when its article is stored.
				ArticleApi.loadArticleDetail(articleId.intValue(), new ArticleSaveCallback(OfflineTask.this));
				percent += avg;
				// Float sums can creep past 100; such a value is reported as 99, so only the final
				// step reports a full 100.
				percent = (percent > 100.0f) ? 99.0f : percent;
				if (callback != null) {
					callback.onProgress((int) percent);
				}
				Logger.debug("percent", "complete = " + (int) percent + "%");
			}
		}
		// The listener takes onComplete as the end of the run, so it is sent even when no articles
		// were found.
		if (callback != null) {
			callback.onComplete();
		}
		percent = 100.0f;
		if (callback != null) {
			callback.onProgress((int) percent);
		}
		Logger.debug("percent", "complete = " + percent + "%");
	}
}
