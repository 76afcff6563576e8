/*
 * Front end for article lists, offline saving and local user records. loadArticles sends category
 * -1 to the recommend list and -2 to the hot list. Both pass the read, recommend, hot and disliked
 * article ids stored in QicheDao to ArticleApi, and other categories go straight to
 * ArticleApi.loadArticleList. startOfflineTask runs an OfflineTask on a new thread, which calls
 * back into the list loaders, parseStringArray and, through ArticleSaveCallback,
 * saveArticleOffline; ImageCallback then fills saved pages with their images.
 */
package cn.callalin.android.qichetoutiao.lib.data;

import android.content.Context;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;
import cn.callalin.android.qichetoutiao.lib.entity.EventEntity;
import cn.callalin.android.qichetoutiao.lib.entity.UserArticleEntity;
import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.api.ListCallback;
import cn.callalin.android.qichetoutiao.lib.api.StateCallback;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.json.JSONArray;

public class OfflineManager {

	/**
	 * Each call starts its own thread, so progress and completion reach callback on that thread,
	 * not on the caller's.
	 */
	public void startOfflineTask(final Context context, final StateCallback callback) {
		new Thread(new OfflineTask(this, callback, context)).start();
	}

	void loadHotList(final boolean isLatest,
			final boolean useCache, final long time,
			final ListCallback callback) {
		// The id strings come from QicheDao: -1 keys the stored recommend list and -2 the stored
		// hot list.
		String recommendIds = getRecommendListIds();
		String hotIds = getHotListIds();
		ArticleApi.loadHotList(getReadArticleIds(), recommendIds,
				hotIds, getDislikedArticleIds(), time,
				isLatest, useCache, callback);
	}

	public String getRecommendListIds() {
		return QicheDao.getInstance().getArticleListIdsString(-1);
	}

	public String getReadArticleIds() {
		return QicheDao.getInstance().getReadArticleIds();
	}

    public String getDislikedArticleIds() {
        return QicheDao.getInstance().getDislikedArticleIds();
    }

	final void loadRecommendList(final boolean isLatest,
			final boolean useCache, final long time,
			final ListCallback callback) {
		String recommendIds = getRecommendListIds();
		String hotIds = getHotListIds();
		ArticleApi.loadRecommendList(getReadArticleIds(), recommendIds,
				hotIds, getDislikedArticleIds(), time, isLatest, useCache, callback);
	}

	public String getHotListIds() {
		return QicheDao.getInstance().getArticleListIdsString(-2);
	}

	/**
	 * articleId is used only for ordinary categories, time only for -1 (recommend list, through
	 * loadRecommendList) and -2 (hot list, through loadHotList).
	 */
	public void loadArticles(final long categoryId, final long articleId,
			final boolean isLatest, final boolean useCache, final long time,
			final ListCallback callback) {
		// -1 and -2 are special list categories with their own loaders
		if (categoryId == -1) {
			loadRecommendList(isLatest, useCache, time, callback);
		} else if (categoryId == -2) {
			loadHotList(isLatest, useCache,
					time, callback);
		} else {
			ArticleApi.loadArticleList(categoryId, articleId, isLatest, useCache, callback);
		}
	}

	/**
	 * Unlike ArticleHelper.saveEvent, this also records a user action of the same type for the
	 * article.
	 */
	public void saveEvent(final long articleId, final int type, final long duration) {
		EventEntity entity = new EventEntity();
		entity.setArticleId(articleId);
		entity.setTimestamp(System.currentTimeMillis());
		entity.setActionType(type);
		if (duration > 0) {
			entity.setDuration(duration);
		}
		QicheDao.getInstance().saveEvent(entity);
		saveUserAction(articleId, type);
	}

	private void saveUserAction(final long articleId, final int actionType) {
		UserArticleEntity entity = new UserArticleEntity();
		entity.setArticleId(articleId);
		entity.setUpdateTime(System.currentTimeMillis());
		// An action type of zero or less is left unset, whereas ArticleHelper.saveUserAction
		// always sets it.
		if (actionType > 0) {
			entity.setActionType(actionType);
		}
		QicheDao.getInstance().saveUserArticle(entity);
     }

	/**
	 * The answer is QicheDao's like check for this id.
	 */
	public boolean isArticleLiked(long articleId) {
		return QicheDao.getInstance().isArticleLiked(articleId);
	}

	public String getCategoryName(long categoryId) {
		return QicheDao.getInstance().getCategoryName(categoryId);
	}

	/**
	 * Catches any exception, not only JSONException, and returns null in that case or for empty
	 * input.
	 */
	public String[] parseStringArray(String imageStr) {
		String[] result = null;
		if (!StringUtils.isEmpty(imageStr)) {
			try {
				JSONArray imageArray = new JSONArray(imageStr);
				String[] images = new String[imageArray.length()];
				for (int i = 0; i < imageArray.length(); i++) {
					images[i] = imageArray.getString(i);
				}
				result = images;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The page is rendered only when index.html is missing. The template filled with the article
	 * content is saved and read back into the buffer. When image downloads are allowed, the images
	 * are then fetched, and ImageCallback rewrites the buffer and writes the final index.html.
	 */
	void saveArticleOffline(Context context, ArticleEntity article) {
		ArticleHelper helper = new ArticleHelper();
		String fileName = "pages/" + article.getArticleId();
        String fileDir = ArticleStorage.getArticleDir(fileName);
        StringBuilder htmlBuilder = new StringBuilder();
        // ImageCallback writes this same /index.html name.
        if (!ArticleStorage.fileExists(fileDir, "/index.html")) {
        	String html = helper.loadPageHtml(context, article.getContent());
			try {
				final InputStream in = new ByteArrayInputStream(html.getBytes());
				ArticleStorage.saveArticlePage(fileName, in);
				String defaultHtml = ArticleStorage.readArticleHtml(fileName);
				htmlBuilder.append(defaultHtml);
				if (helper.isImageDownloadAllowed()) {
					downloadImages(helper, article.getImages(), fileName, htmlBuilder);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        } else {
        	String defaultHtml = ArticleStorage.readArticleHtml(fileName);
			htmlBuilder.append(defaultHtml);
        }
	}

	private void downloadImages(final ArticleHelper helper, final String imageStr, final String articlePath,
			final StringBuilder html) {
		// images is null when the JSON is empty or malformed.
		String[] images = helper.parseStringArray(imageStr);
		helper.downloadImages(images, articlePath, new ImageCallback(this, html, articlePath));
	}

	public void removeArticleLike(long articleId) {
		QicheDao.getInstance().removeArticleLike(articleId);
	}

}
