package cn.callalin.android.qichetoutiao.lib;

import cn.callalin.android.core.app.CoreContext;

public class AppConfig {

    public static String[] webUrls = {
            "http://web.app.example/e254952f17e9dc16be0069d322dc9b51",
            "http://applet.example/product/shijia.example/",
            "http://applet.example/product/shenghuoyouhui.example/index.html"
    };

    /**
     * Titles and ids are parallel arrays: index i of one goes with index i of the other. Both must
     * keep the same length and order.
     */
    public static final String[] categoryTitles = {"新车速递","导购","行业资讯","车评","买车宝典"};
    public static final int[] categoryIds = {1 , 2 , 3 , 4 , 5 };

    public static int retryCount = 0;
    public static float screenDensity = 0;
    public static int screenWidth = 0;
    public static boolean offlineCancelled = false;
    /**
     * Evaluated when the class first loads, so CoreContext must already hold the application. The
     * value always ends with a slash. Without external storage the app's own cache folder serves.
     */
    public static final String cacheDir = (CoreContext.getApplication().getExternalCacheDir() != null
            ? CoreContext.getApplication().getExternalCacheDir() : CoreContext.getApplication().getCacheDir()).getAbsolutePath() + "/";
    /**
     * For example, a cacheDir of "/x/cache/" gives "/x/cache/imageCache/".
     */
    public static final String imageCacheDir = cacheDir + "imageCache/";

}
