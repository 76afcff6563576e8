/*
 * Per-image download callback that swaps each downloaded image into the page and saves the result.
 * Each result runs the JavaScript replacement, rewrites contentBuilder with buildImageHtml, writes
 * non-empty HTML to pages/<articleId>/index.html and reloads the content. The all-saved
 * notification does nothing, because saving already happens on every result.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import java.io.ByteArrayInputStream;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.api.PairCallback;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;

class NewsDetailsHtmlCallback implements PairCallback {
    final NewsDetailsActivity activity;

    NewsDetailsHtmlCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesSaved() {
    }

    @Override
    public void onResult(String originUrl, String localPath) {
        activity.callJavascript(originUrl, localPath);
        String html = ArticleStorage.buildImageHtml(activity.contentBuilder.toString(), localPath, originUrl);
        activity.contentBuilder.delete(0, activity.contentBuilder.length());
        activity.contentBuilder.append(html);
        Logger.debug("tester", "sbHtml = " + activity.contentBuilder.toString());
        // An empty buffer is not written, so an existing index.html is kept rather than
        // overwritten with nothing; the content is reloaded either way.
        if (StringUtils.isNotEmpty(activity.contentBuilder.toString())) {
            String dir = "pages/" + activity.articleId;
            ArticleStorage.saveStreamToFile(
                    new ByteArrayInputStream(activity.contentBuilder.toString().getBytes()),
                    ArticleStorage.getArticleDir(dir),
                    "/index.html");
        }
        activity.reloadContent();
    }
}
