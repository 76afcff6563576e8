package cn.callalin.android.qichetoutiao.lib.article;

import cn.callalin.android.core.utils.SignUtils;
import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.qichetoutiao.lib.api.PairCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Saves images into an article's "images" folder, found from articleId. Each result is the
 * path relative to the article folder, "images/<sign>.jpg", so the page can link it directly.
 */
final class ImageDownloadTask implements Runnable {

    final String[] urls;
    final String articleId;
    final PairCallback callback;

    ImageDownloadTask(String[] urls, String articleId, PairCallback callback) {
        this.urls = urls;
        this.articleId = articleId;
        this.callback = callback;
    }

    @Override
    public void run() {
        InputStream inputStream;

        boolean anyFetched = false;

        try {
            for (int i = 0; i < urls.length; i++) {
                boolean isExists = ArticleStorage.imageExists(articleId, SignUtils.sign(urls[i]));

                String imgId = SignUtils.sign(urls[i]);

                if (isExists) {
                    callback.onResult(urls[i], "images/" + imgId + ".jpg");
                    continue;
                }

                inputStream = HttpHelper.openStream(urls[i]);
                anyFetched = true;
                ArticleStorage.saveStreamToFile(inputStream, ArticleStorage.getArticleImageDir(articleId), imgId + ".jpg");
                callback.onResult(urls[i], "images/" + imgId + ".jpg");
            }
            // onImagesSaved fires after the loop, and only if at least one image was fetched. An
            // IOException on any URL ends the loop for the rest.
            if (anyFetched) callback.onImagesSaved();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
