/*
 * Helpers for the article screens. They render the page template, choose a theme stylesheet, copy
 * images and CSS into place, parse JSON image lists and the banner config, and record likes, user
 * actions and events through the QicheDao singleton. The methods hold no state of their own, so a
 * new instance can be made for each use, as OfflineManager does.
 */
package cn.callalin.android.qichetoutiao.lib.data;

import android.content.Context;

import cn.callalin.android.core.utils.DisplayUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.SignUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.AppBootstrap;
import cn.callalin.android.qichetoutiao.lib.ImageDownloadPolicy;
import cn.callalin.android.qichetoutiao.lib.TextSize;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.model.KeyValueEntry;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;
import cn.callalin.android.qichetoutiao.lib.entity.EventEntity;
import cn.callalin.android.qichetoutiao.lib.entity.UserArticleEntity;
import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.api.ArticleCallback;
import cn.callalin.android.qichetoutiao.lib.api.PairCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleHelper {

	public String loadPageHtml(Context context, String content) {
		return ArticleStorage.loadTemplate(context, "page/index.html", content);
	}

	/**
	 * Copies the first image in the article's images JSON from the article's page directory into
	 * the image cache and returns the copied path. The local file name is the signature of the
	 * image URL followed by .jpg. Returns null for a null entity, an empty or unparsable list, or
	 * a missing local file.
	 */
	public String saveImageLocally(final ArticleEntity entity) {
		String path = null;
		if (entity != null) {
			String images = entity.getImages();
			String imageStr = parseFirstString(images);
			if (StringUtils.isEmpty(imageStr)) {
				return path;
			}
			String articlePath = ArticleStorage.getArticleImageDir("pages/"
					+ entity.getArticleId());
			articlePath += SignUtils.sign(imageStr) + ".jpg";
			File file = new File(articlePath);
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				ArticleStorage.saveStreamToFile(fis, AppBootstrap.getImageCacheDirectory()
						.getPath() + File.separator,
						file.getName());
				// This is set only after the local file opened, so a missing file leaves the
				// result null.
				path = AppBootstrap.getImageCacheDirectory().getPath() + File.separator + file.getName();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				DisplayUtils.closeQuietly(fis);
			}
		}
		return path;
	}

	/**
	 * Maps night mode and a TextSize ordinal to a stylesheet name; for example, true with
	 * BIG.ordinal() gives night-big, and any value that matches none of SMALL, MIDDLE or BIG falls
	 * through to the -bigger name.
	 */
	public String getThemeCssName(boolean nightMode, int textSize) {
		if (nightMode) {
			if (textSize == TextSize.SMALL.ordinal()) {
				return "night-small";
			} else if (textSize == TextSize.MIDDLE.ordinal()) {
				return "night-middle";
			} else if (textSize == TextSize.BIG.ordinal()){
				return "night-big";
			} else {
				return "night-bigger";
			}
		} else {
			if (textSize == TextSize.SMALL.ordinal()) {
				return "day-small";
			} else if (textSize == TextSize.MIDDLE.ordinal()) {
				return "day-middle";
			} else if (textSize == TextSize.BIG.ordinal()){
				return "day-big";
			} else {
				return "day-bigger";
			}
		}
	}

	public void removeArticleLike(long articleId) {
		QicheDao.getInstance().removeArticleLike(articleId);
	}

	public void loadArticle(final long articleId, final ArticleCallback callback) {
		ArticleApi.loadArticleDetail(articleId, callback);
	}

	public void saveUserAction(final long articleId, final int actionType) {
		UserArticleEntity entity = new UserArticleEntity();
		entity.setArticleId(articleId);
		entity.setUpdateTime(System.currentTimeMillis());
		entity.setActionType(actionType);
		QicheDao.getInstance().saveUserArticle(entity);
	}

	public void saveEvent(final long articleId, final int type, final long duration) {
		EventEntity entity = new EventEntity();
		entity.setArticleId(articleId);
		entity.setTimestamp(System.currentTimeMillis());
		entity.setActionType(type);
		// A duration of zero or less leaves the event's duration unset.
		if (duration > 0) {
			entity.setDuration(duration);
		}
		QicheDao.getInstance().saveEvent(entity);
	}

	public void downloadImage(final String url, final String articlePath, final PairCallback callback) {
		ArticleStorage.downloadImagesTo(new String[]{url}, articlePath, callback);
	}

	public void downloadImages(final String[] urls, final String articlePath, final PairCallback callback) {
		ArticleStorage.downloadImagesTo(urls, articlePath, callback);
	}

	/**
	 * True for the ALWAYS policy, or for WIFI while the network type reads wifi; any other mode,
	 * including WIFI on mobile data, gives false.
	 */
	public boolean isImageDownloadAllowed() {
		final int detailsImageShowMode = UserConfig.getDetailsImageShowMode();
		if (detailsImageShowMode == ImageDownloadPolicy.ALWAYS.ordinal() ||
				(detailsImageShowMode == ImageDownloadPolicy.WIFI.ordinal() &&
						"wifi".equals(StringUtils.getNetworkType()))) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null for an empty string or malformed JSON; the array is assigned only after every
	 * element was read, so a failure never yields a partial array.
	 */
	public String[] parseStringArray(final String imageStr) {
		String[] result = null;
		if (!StringUtils.isEmpty(imageStr)) {
			try {
				JSONArray imageArray = new JSONArray(imageStr);
				int length = imageArray.length();
				String[] images = new String[length];
				for (int i = 0; i < length; i++) {
					images[i] = imageArray.getString(i);
					Logger.debug("Sevn", images[i]);
				}
				result = images;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Null for empty input, malformed JSON or an empty array.
	 */
	public String parseFirstString(final String imageStr) {
		String result = null;
		if (!StringUtils.isEmpty(imageStr)) {
			try {
				JSONArray imageArray = new JSONArray(imageStr);
				int length = imageArray.length();
				if (length > 0) {
					result = imageArray.getString(0);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Each banner entry maps icon to key, title to value and clickUrl to tag. An empty config
	 * gives the immutable empty list, and malformed JSON keeps the entries parsed before the
	 * error.
	 */
	public List<KeyValueEntry> loadBannerList() {
		String slideConfig = UserConfig.getSlideConfig();
		List<KeyValueEntry> slideList;
		if (StringUtils.isEmpty(slideConfig)) {
			slideList = Collections.emptyList();
		} else {
			slideList = new ArrayList<KeyValueEntry>();
			try {
				JSONArray array = new JSONArray(slideConfig);
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					KeyValueEntry entry = new KeyValueEntry();
					entry.setKey(o.optString("icon"));
					entry.setValue(o.optString("title"));
					entry.setTag(o.optString("clickUrl"));
					slideList.add(entry);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return slideList;
	}


	/**
	 * Copies the asset css/<themeName>.css, for example a name from getThemeCssName, to
	 * css/default.css under the article root, so every theme lands under the same file name. A
	 * missing asset is printed and nothing is copied.
	 */
	public void copyCssFromAssets(Context context, String themeName) {
		try {
			String cssPath = "css/" + themeName + ".css";
			ArticleStorage.saveStreamToFile(context.getAssets().open(cssPath),
					ArticleStorage.getArticleRootDir() + "css/",
					"default.css");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isArticleLiked(long articleId) {
		return QicheDao.getInstance().isArticleLiked(articleId);
	}

}
