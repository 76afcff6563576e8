/*
 * Keeps each article's offline copy under an "article" folder in the app's internal files
 * directory. Each article id gets a subfolder holding index.html and an images folder, beside
 * shared css, js and pages folders. copyDefaultAssets or prepareArticleDir creates the root, and
 * saveArticlePage writes the page. downloadImages and downloadImagesTo start background tasks that
 * write image files through saveStreamToFile, and readArticleHtml, loadTemplate and buildImageHtml
 * produce HTML for display. Every public method is static synchronized, so all of them share one
 * class lock, while the download tasks run on their own threads and call back into it for each
 * file.
 */
package cn.callalin.android.qichetoutiao.lib.article;

import android.content.Context;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.DisplayUtils;
import cn.callalin.android.qichetoutiao.lib.AppBootstrap;
import cn.callalin.android.qichetoutiao.lib.api.PairCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ArticleStorage {
    /**
     * The caller owns the returned stream; saveStreamToFile closes it when it is passed there.
     */
    private static InputStream openAsset(Context context, String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }


    /**
     * The result ends with a separator, so callers append an id or folder name directly; for
     * example, a files dir of /data/x/files gives /data/x/files/article/.
     */
    public synchronized static String getArticleRootDir() {
        return CoreContext.getApplication().getFilesDir().getAbsolutePath()
                + File.separator + "article" + File.separator;
    }

    public synchronized static String getArticleIndexPath(String articleId) {
        return getArticleDir(articleId) + "/index.html";
    }

    /**
     * Reads line by line and joins the lines with nothing between them, so line breaks are
     * dropped; gives "" for an empty file and null when the file is missing or reading fails.
     */
    public synchronized static String readArticleHtml(String articleId) {
        String dir = getArticleDir(articleId);
        Logger.debug("Orin", "article-path: " + dir);
        File articleFile = new File(dir
                + "/index.html");
        FileInputStream fis = null;
        String htmlContent = "";
        try {
            fis = new FileInputStream(articleFile);

            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line = null;
            while ((line = br.readLine()) != null) {
                htmlContent += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            htmlContent = null;
        } finally {
            DisplayUtils.closeQuietly(fis);
        }

        return htmlContent;
    }


    /**
     * No separator is added after the id, so the helpers built on this add "/" themselves.
     */
    public synchronized static String getArticleDir(String articleId) {
        return getArticleRootDir() + articleId;
    }

    public synchronized static String getArticleImageDir(String articleId) {
        return getArticleDir(articleId) + "/images/";
    }


    /**
     * Image files are named <imageId>.jpg; the leading "/" follows the folder's trailing one, and
     * File collapses the doubled separator.
     */
    public synchronized static boolean imageExists(String articleId, String imageId) {
        return fileExists(getArticleImageDir(articleId), "/" + imageId + ".jpg");
    }

    /**
     * Joins the two parts as given, so the caller supplies any separator between them; a null or
     * empty part gives false without touching the disk.
     */
    public synchronized static boolean fileExists(String folderUrl, String fileUrl) {

        if (!StringUtils.isEmpty(folderUrl) && !StringUtils.isEmpty(fileUrl)) {
            File imageFile = new File(folderUrl + fileUrl);
            return imageFile.exists();
        }

        return false;
    }

    public synchronized static boolean saveArticlePage(String articleId, InputStream is) {
        if (StringUtils.isEmpty(articleId)) {
            return false;
        }
        //建目录
        String folderUrl = getArticleRootDir() + articleId + File.separator;
        if (!ensureDir(folderUrl, false)) return false;
        ensureDir(folderUrl + "images", false);

        //保存html文件
        if (!fileExists(folderUrl, "index.html")) {
            saveStreamToFile(is, folderUrl, "index.html");
        }

        return true;

    }

    /**
     * Closes inputStream in every path that gets past the argument check. Any old file is deleted
     * first and the data is copied in 3 KB chunks, so a failure mid-copy leaves a partial or empty
     * file; errors are printed, not thrown.
     */
    public synchronized static void saveStreamToFile(InputStream inputStream, String folderUrl, String fileUrl) {
        if (inputStream == null || StringUtils.isEmpty(folderUrl) || StringUtils.isEmpty(fileUrl)) return;
        String filePath = folderUrl + fileUrl;
        ensureDir(folderUrl, false);
        File file = new File(filePath);

        int readBufferSize = 3 * 1024; // 缓冲区大小: 3K
        byte[] readBuffer = new byte[readBufferSize];

        FileOutputStream fos = null;

        try {

            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);

            int readLength = -1;
            while ((readLength = inputStream.read(readBuffer)) != -1) {
                fos.write(readBuffer, 0, readLength);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DisplayUtils.closeQuietly(inputStream);
            DisplayUtils.closeQuietly(fos);
        }


    }

    /**
     * Creates only the article root, one level below the files directory.
     */
    public synchronized static void prepareArticleDir(Context context) {
        File rootFile = context.getFilesDir();
        Logger.debug("Orin", rootFile.getAbsolutePath());
        String folder = rootFile.getAbsolutePath() + File.separator + "article";
        ensureDir(folder, false);
    }

    /**
     * Reads the asset template as one line with line breaks dropped, then puts newsHtml in place
     * of every ###body### marker; returns null if the asset cannot be read.
     */
    public synchronized static String loadTemplate(Context context, String templateName, String newsHtml) {
        String htmlContent = null;
        String line = null;
        String fullHtml = "";
        BufferedReader br = null;
        InputStream is = null;

        try {
            is = context.getAssets().open(templateName);
            br = new BufferedReader(new InputStreamReader(is));
            while ((line = br.readLine()) != null) {
                fullHtml += line;
            }

            htmlContent = fullHtml.replace("###body###", newsHtml);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DisplayUtils.closeQuietly(br);
            DisplayUtils.closeQuietly(is);
        }
        return htmlContent;
    }

    /**
     * The placeholder selects the first img tag whose attributes contain it. For example,
     * attributes p1 width="300" onclick="show()" with placeholder p1 and imgSrc images/a.jpg give
     * <img src=images/a.jpg width="300"  />.
     */
    public synchronized static String buildImageHtml(String inputHtml, String imgSrc,
                                                     String placeHolder) {
        if (StringUtils.isEmpty(inputHtml)) return null;
        return ImageTagReplacer.replaceImgTags(inputHtml, "img", placeHolder, "<img src=" + imgSrc + " ###width### />");
    }

    /**
     * Returns true for any non-empty path, whether or not the folder now exists. With
     * needReCreate, File.delete removes only an empty folder, so a folder with content is kept as
     * it is.
     */
    public synchronized static boolean ensureDir(String folderUrl, boolean needReCreate) {
        if (StringUtils.isEmpty(folderUrl)) return false;
        File folderFile = new File(folderUrl);


        if (folderFile.exists()) {
            if (needReCreate) {
                folderFile.delete();
                folderFile.mkdir();
            }
        } else {
            folderFile.mkdir();

        }
        return true;
    }

    /**
     * Files go to the shared image cache folder under names chosen by ImageFetchTask; the download
     * and every callback run on a new thread, not the caller's.
     */
    public synchronized static void downloadImages(final String[] urls, final PairCallback callback) {
        if (urls == null) return;

        String folderUrl = AppBootstrap.getImageCacheDirectory().getPath() + File.separator;
        if (StringUtils.isEmpty(folderUrl)) {
            Logger.debug("Orin", "get image dir failure");
            return;
        }

        new Thread(new ImageFetchTask(urls, folderUrl, callback)).start();
    }


    /**
     * Writes into the article's images folder, which saveArticlePage creates; callbacks run on the
     * new thread.
     */
    public synchronized static void downloadImagesTo(final String[] urls, final String articleId, final PairCallback callback) {
        if (urls == null || StringUtils.isEmpty(articleId)) return;

        String folderUrl = getArticleImageDir(articleId);
        if (StringUtils.isEmpty(folderUrl)) {
            Logger.debug("Orin", "get image dir failure" + articleId);
            return;
        }

        new Thread(new ImageDownloadTask(urls, articleId, callback)).start();
    }


    public synchronized static void copyDefaultAssets(Context context) throws IOException {
        prepareArticleDir(context);

        ensureDir(getArticleRootDir() + "css", false);
        ensureDir(getArticleRootDir() + "css/images", false);
        ensureDir(getArticleRootDir() + "js", false);
        ensureDir(getArticleRootDir() + "pages", false);


        if (!fileExists(getArticleRootDir() + "js/", "default.js")) {
            InputStream is = openAsset(context, "js/default.js");
            saveStreamToFile(is, getArticleRootDir() + "js/", "default.js");
        }

        if (!fileExists(getArticleRootDir() + "css/", "default.css")) {
            InputStream is = openAsset(context, "css/default.css");
            saveStreamToFile(is, getArticleRootDir() + "css/", "default.css");
        }

        if (!fileExists(getArticleRootDir() + "css/images/", "background.png")) {
            InputStream is = openAsset(context, "css/images/background.png");
            saveStreamToFile(is, getArticleRootDir() + "css/images/", "background.png");
        }

        if (!fileExists(getArticleRootDir() + "css/images/", "error.png")) {
            InputStream is = openAsset(context, "css/images/error.png");
            saveStreamToFile(is, getArticleRootDir() + "css/images/", "error.png");
        }

        if (!fileExists(getArticleRootDir() + "css/images/", "loading.png")) {
            InputStream is = openAsset(context, "css/images/loading.png");
            saveStreamToFile(is, getArticleRootDir() + "css/images/", "loading.png");
        }

    }

    /**
     * Depth first: children are deleted before their folder, and the first failure stops the walk
     * and returns false.
     */
    private static boolean deleteRecursively(File f) {
        if (f.isDirectory()) {
            String[] children = f.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(f, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return f.delete();
    }

    /**
     * Deletes everything inside the pages folder but keeps the folder itself; if the folder does
     * not exist, list() returns null and the resulting exception is caught and printed.
     */
    public synchronized static void clearPages() {
        try {
            File rootDirFile = new File(getArticleRootDir() + "pages");
            String[] children = rootDirFile.list();
            for (int i = 0; i < children.length; i++) {
                deleteRecursively(new File(rootDirFile, children[i]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
