/*
 * Image download callback for one article directory that keeps the activity's contentBuilder and
 * web view in step with each downloaded image. Each result swaps the image into the page through
 * JavaScript, rewrites the buffered HTML with buildImageHtml and reloads the content. The final
 * save writes whatever the buffer holds at that moment.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import java.io.ByteArrayInputStream;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.api.PairCallback;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;

/**
 * dir is the article's folder, passed to getArticleDir.
 */
class ImageSaveCallback implements PairCallback {
    final NewsDetailsActivity activity;
    final String dir;

    ImageSaveCallback(NewsDetailsActivity activity, String dir) {
        this.activity = activity;
        this.dir = dir;
    }

    /**
     * Once the images are saved, the current buffer is written to index.html.
     */
    @Override
    public void onImagesSaved() {
        Logger.debug("tester", dir);
        ArticleStorage.saveStreamToFile(
                new ByteArrayInputStream(activity.contentBuilder.toString().getBytes()),
                ArticleStorage.getArticleDir(dir),
                "/index.html");
    }

    @Override
    public void onResult(String originUrl, String localPath) {
        Logger.debug("tester", "callback image--" + localPath);
        activity.callJavascript(originUrl, localPath);
        // buildImageHtml receives the whole current buffer plus both URLs, so images accumulate:
        // each result rewrites the output of the previous one.
        String sbHtml = ArticleStorage.buildImageHtml(activity.contentBuilder.toString(), localPath, originUrl);
        // The buffer is cleared and refilled in place, so the StringBuilder owned by the activity
        // now holds the rewritten HTML.
        activity.contentBuilder.delete(0, activity.contentBuilder.length());
        activity.contentBuilder.append(sbHtml);
        activity.reloadContent();
    }
}
