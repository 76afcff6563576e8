package cn.callalin.android.comment;

/**
 * 评论模块配置文件, 必须使用Builder的构造函数来创建这个类的实例
 */
public final class CommentConfig {
    /**
     * All fields are static, so each new CommentConfig overwrites the values of every earlier
     * instance, and the last one constructed wins.
     */
    private static int threadCount;
    private static boolean debug = false;
    private static int cacheSize;
    private static int pageSize;
    private static boolean logEnabled;
    private static boolean cacheEnabled;
    private static String baseUrl;
    private static String appId;
    private static String token;
    private static String signKey;
    private static boolean commentEnabled;
    private static int maxRemarkCount;
    /**
     * No builder setter sets these two; they keep their defaults (square-cornered heads, no title
     * row on CommentPartView).
     */
    private static boolean roundHead;
    private static boolean titleVisible;

    /**
     * Values come from the builder's static fields, which are shared by all builders.
     */
    public CommentConfig(CommentConfigBuilder config) {
        this.baseUrl = config.baseUrl;
        this.token = config.token;

        this.debug = config.debug;
        this.logEnabled = config.logEnabled;
        this.cacheEnabled = config.cacheEnabled;
        this.threadCount = config.threadCount;
        this.pageSize = config.pageSize;
        this.cacheSize = config.cacheSize;
        this.appId = config.appId;
        this.signKey = config.signKey;
        this.commentEnabled = config.commentEnabled;
        this.maxRemarkCount = config.maxRemarkCount;
    }

    /**
     * Sent as the placeToken of every comment request: the app id the builder was given.
     */
    public static String getPlaceToken() {
        return appId;
    }

    /**
     * The key CommentRequest signs URLs with.
     */
    public static String getSignKey() {
        return signKey;
    }

    /**
     * Whether comments show their reply entry and open the replies screen when tapped.
     */
    public static boolean isCommentEnabled() {
        return commentEnabled;
    }

    /**
     * At most this many replies are shown under a comment in the lists.
     */
    public static int getMaxRemarkCount() {
        return maxRemarkCount;
    }

    public static boolean isRoundHead() {
        return roundHead;
    }

    public static boolean isTitleVisible() {
        return titleVisible;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getToken() {
        return token;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static int getThreadCount() {
        return threadCount;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public static int getCacheSize() {
        return cacheSize;
    }
}
