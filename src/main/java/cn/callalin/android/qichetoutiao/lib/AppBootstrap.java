/*
 * Runs the app's startup work from initServices in order: push, the comment service with its item
 * and header view classes, cache folders and default article assets, sharing, and finally the
 * image loader. initFeedback sets up feedback separately. The static cacheDirectory is shared by
 * createDirectories and getImageCacheDirectory, and the image loader's disk cache reads it through
 * getImageCacheDirectory. Failures in comment setup, folder creation, asset copying and feedback
 * setup are printed and startup continues.
 */
package cn.callalin.android.qichetoutiao.lib;

import android.content.Context;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.CommentConfigBuilder;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.push.PushManager;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.view.CommentItemView;
import cn.callalin.android.qichetoutiao.lib.view.CommentHeaderView;
import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

public class AppBootstrap {

    private static String channelName;

    /**
     * Null until createDirectories or getImageCacheDirectory assigns it.
     */
    private static File cacheDirectory = null;

    public static String getChannelName() {
        return channelName;
    }

    public static void initServices(Context context) {
        CoreContext.debugMode = false;
        //推送
        PushManager.getInstance().init();
        //评论系统
        CommentConfig commentConfig = new CommentConfigBuilder(context)
                .setBaseUrl("http://telepathy.dianping.example")
                .setAppId("YOUR_APP_ID")
                .setAppSecret("YOUR_APP_SECRET")
                .setLikeEnabled(true)
                .setReplyEnabled(true)
                .setHotCommentCount(2).setReplyPreviewCount(2).setPageSize(20)
                .build();

        // All three CommentApi calls share one try, so if setConfig throws, neither the record nor
        // the reply view class gets registered.
        try {
            CommentApi.getInstance().setConfig(commentConfig);
            CommentApi.getInstance().setRecordClass(CommentItemView.class);
            CommentApi.getInstance().setReplyClass(CommentHeaderView.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Image
        try {
            // createDirectories catches its own exceptions, so this catch only sees failures from
            // copying the default assets. It runs before the loader is configured, so
            // getImageCacheDirectory below returns the field set here.
            createDirectories();
            ArticleStorage.copyDefaultAssets(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //分享
        ShareSDK.initSDK(context);

        /**
         * 初始化图片配置
         */
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(20 * 1024 * 1024) // 20 Mb
                // The disk cache names files by MD5 too, as the offline download saves thumbnails.
                .diskCache(new UnlimitedDiskCache(getImageCacheDirectory(), null, new Md5FileNameGenerator()))
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();


        // Hands the built configuration to the image loader. Its disk cache uses the directory
        // returned by getImageCacheDirectory.
        // The comment settings' builder above has set the loader up with its own defaults already;
        // the app's configuration takes their place.
        if (ImageLoader.getInstance().isInited()) {
            // The image loader keeps an existing configuration when init is called again, so it
            // must be destroyed first for the new config to apply.
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(config);
    }

    public static void initFeedback() {
        try {
            // A failure is printed and swallowed, so the app starts without feedback rather than
            // stopping.
            cn.callalin.android.feedback.FeedbackManager.init("qichetoutiao");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the directory only if createDirectories has not already set it. This path is
     * AppConfig.imageCacheDir, which already holds the external cache root.
     */
    public static File getImageCacheDirectory() {
        if (cacheDirectory == null) {
            try {
                String cacheDir = AppConfig.imageCacheDir;
                cacheDirectory = new File(cacheDir);
                // mkdir makes only the last folder, so the AppConfig.cacheDir parent must already
                // exist. Its result is ignored and the File is returned either way.
                if (!cacheDirectory.exists()) {
                    cacheDirectory.mkdir();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheDirectory;
    }

    /**
     * Makes the cache root first, then the imageCache folder inside it. The order matters because
     * mkdir creates no missing parents. It always replaces cacheDirectory, even if
     * getImageCacheDirectory built it earlier.
     */
    private static void createDirectories(){
        try{
            File file = new File(AppConfig.cacheDir);
            if(!file.exists()){
                file.mkdir();
            }
            String cacheDir = AppConfig.imageCacheDir;
            cacheDirectory = new File(cacheDir);
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdir();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
