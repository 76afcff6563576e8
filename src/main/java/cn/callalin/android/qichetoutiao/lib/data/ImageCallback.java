/*
 * Called from ArticleStorage.downloadImagesTo: each saved image rewrites a shared HTML buffer to
 * point at its local path, and the final buffer is written as the article's index.html.
 */
package cn.callalin.android.qichetoutiao.lib.data;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.api.PairCallback;

import java.io.ByteArrayInputStream;

class ImageCallback implements PairCallback {
	final OfflineManager manager;
	final StringBuilder html;
	final String articlePath;

	ImageCallback(OfflineManager manager, StringBuilder html, String articlePath) {
		this.manager = manager;
		this.html = html;
		this.articlePath = articlePath;
	}

	@Override
	public void onImagesSaved() {
		Logger.debug("Sevn", articlePath);
		// The name /index.html matches the file that OfflineManager.saveArticleOffline checks for.
		ArticleStorage.saveStreamToFile(new ByteArrayInputStream(html.toString().getBytes()), ArticleStorage.getArticleDir(articlePath), "/index.html");
	}

	@Override
	public void onResult(String originUrl, String localPath) {
		Logger.debug("Sevn", "callback image--" + localPath);
		// localPath becomes the img src and originUrl the placeholder; the buffer is replaced with its
		// output.
		String newHtml = ArticleStorage.buildImageHtml(html.toString(), localPath, originUrl);
		// The buffer is refilled in place because the caller holds the same StringBuilder.
		html.delete(0, html.length());
		html.append(newHtml);
	}
}
