/*
 * Collects settings for the comment module and, on build, turns them into a CommentConfig whose
 * constructor copies them into its own static fields. Every field of the builder is static, so all
 * builder instances share one set of values, and a value set through one builder is still there
 * for the next. Creating a builder also configures the global ImageLoader as a side effect, so the
 * image loader is set up as soon as a builder is made.
 */
package cn.callalin.android.comment;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class CommentConfigBuilder {
    //Common Attrs
    static String baseUrl;
    static boolean debug;
    /**
     * Defaults used when a setter is never called: one thread, pages of 25, cache size 5 and 3
     * replies shown per comment; booleans start false and the other ints at 0.
     */
    static int threadCount = 1;
    static boolean logEnabled;
    static boolean cacheEnabled;
    static int pageSize = 25;
    static int cacheSize = 5;
    static String token;
    static String appId;
    static String signKey;
    static boolean commentEnabled;
    static int hotCommentCount;
    static int maxRemarkCount = 3;
    static boolean likeEnabled;
    static boolean loginRequired;
    static int maxImageCount;
    static int maxLines;
    static boolean domestic;
    static boolean removeMark;
    static int topicType;
    static int placeType;

    private Context context;

    /**
     * Only the application context is kept, so the builder holds no reference to a passed-in
     * activity; the image loader is set up before any setter can run.
     */
    public CommentConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
        initImageLoader(context);
    }

    /**
     * Images load at thread priority 3 with a 10 MiB disk cache (10 * 1024 * 1024 = 10,485,760
     * bytes) whose file names come from hash codes; LIFO order serves the newest request first,
     * and only one size of each image is kept in memory.
     */
    private static void initImageLoader(Context context) {
        //初始化图片工具
        ImageLoaderConfiguration imgCfg = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .diskCacheSize(10 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(imgCfg);
    }

    /**
     * Each call makes a new CommentConfig, and its constructor overwrites CommentConfig's static
     * fields, so the most recently built config is what every getter returns.
     */
    public CommentConfig build() {
        return new CommentConfig(this);
    }

    public CommentConfigBuilder setThreadCount(int threadCount) {
        // Written through this, but the field is static, so this has the same effect as the
        // class-qualified writes in the other setters.
        this.threadCount = threadCount;
        return this;
    }

    public CommentConfigBuilder setBaseUrl(String baseUrl) {
        CommentConfigBuilder.baseUrl = baseUrl;
        return this;
    }

    public CommentConfigBuilder setDebug(boolean debug) {
        CommentConfigBuilder.debug = debug;
        return this;
    }

    public CommentConfigBuilder setPageSize(int pageSize) {
        CommentConfigBuilder.pageSize = pageSize;
        return this;
    }

    public CommentConfigBuilder setLogEnabled(boolean logEnabled) {
        CommentConfigBuilder.logEnabled = logEnabled;
        return this;
    }

    public CommentConfigBuilder setCacheSize(int cacheSize) {
        CommentConfigBuilder.cacheSize = cacheSize;
        return this;
    }

    public CommentConfigBuilder setToken(String token) {
        CommentConfigBuilder.token = token;
        return this;
    }

    public CommentConfigBuilder setAppId(String appId) {
        CommentConfigBuilder.appId = appId;
        return this;
    }

    /**
     * The key request URLs are signed with (CommentConfig.getSignKey).
     */
    public CommentConfigBuilder setAppSecret(String appSecret) {
        CommentConfigBuilder.signKey = appSecret;
        return this;
    }

    public CommentConfigBuilder setReplyEnabled(boolean replyEnabled) {
        // Stored as commentEnabled, the flag CommentConfig.isCommentEnabled returns.
        CommentConfigBuilder.commentEnabled = replyEnabled;
        return this;
    }

    public CommentConfigBuilder setHotCommentCount(int hotCommentCount) {
        CommentConfigBuilder.hotCommentCount = hotCommentCount;
        return this;
    }

    /**
     * How many replies a comment shows in the lists (CommentConfig.getMaxRemarkCount).
     */
    public CommentConfigBuilder setReplyPreviewCount(int replyPreviewCount) {
        CommentConfigBuilder.maxRemarkCount = replyPreviewCount;
        return this;
    }

    public CommentConfigBuilder setLikeEnabled(boolean likeEnabled) {
        CommentConfigBuilder.likeEnabled = likeEnabled;
        return this;
    }

    public CommentConfigBuilder setLoginRequired(boolean loginRequired) {
        CommentConfigBuilder.loginRequired = loginRequired;
        return this;
    }

    public CommentConfigBuilder setMaxImageCount(int maxImageCount) {
        CommentConfigBuilder.maxImageCount = maxImageCount;
        return this;
    }

    public CommentConfigBuilder setMaxLines(int maxLines) {
        CommentConfigBuilder.maxLines = maxLines;
        return this;
    }

    public CommentConfigBuilder setDomestic(boolean domestic) {
        CommentConfigBuilder.domestic = domestic;
        return this;
    }

    public CommentConfigBuilder setRemoveMark(boolean removeMark) {
        CommentConfigBuilder.removeMark = removeMark;
        return this;
    }

    public CommentConfigBuilder setTopicType(int topicType) {
        CommentConfigBuilder.topicType = topicType;
        return this;
    }

    public CommentConfigBuilder setPlaceType(int placeType) {
        CommentConfigBuilder.placeType = placeType;
        return this;
    }
}
