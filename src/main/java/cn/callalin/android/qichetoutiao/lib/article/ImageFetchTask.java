/*
 * Downloads each URL into one fixed folder, naming the file with Md5FileNameGenerator from the
 * image loader library and adding no extension. Each URL is reported with that bare file name, and
 * files already present are reported without being downloaded. onImagesSaved follows the loop only
 * when at least one download ran. An IOException stops the remaining URLs, and callback may be
 * null.
 */
package cn.callalin.android.qichetoutiao.lib.article;

import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.qichetoutiao.lib.api.PairCallback;

import java.io.IOException;
import java.io.InputStream;

final class ImageFetchTask implements Runnable {

    final String[] urls;
    final String dir;
    final PairCallback callback;

    ImageFetchTask(String[] urls, String dir, PairCallback callback) {
        this.urls = urls;
        this.dir = dir;
        this.callback = callback;
    }

    @Override
    public void run() {
        InputStream inputStream;

        boolean anyFetched = false;

        try {
                com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator md5gen = new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator();

                for (int i = 0; i < urls.length; i++) {
                    boolean isExists = ArticleStorage.fileExists(dir, md5gen.generate(urls[i]));

                    String imgId = md5gen.generate(urls[i]);

                    if (isExists) {
                        if (callback != null) {
                            callback.onResult(urls[i], imgId);
                        }
                        continue;
                    }

                    inputStream = HttpHelper.openStream(urls[i]);
                    anyFetched = true;

                    // saveStreamToFile closes this stream.
                    ArticleStorage.saveStreamToFile(inputStream, dir, imgId);

                    if (callback != null) {
                        callback.onResult(urls[i], imgId);
                    }

                }
                if (anyFetched && callback != null) {
                    callback.onImagesSaved();
                }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
