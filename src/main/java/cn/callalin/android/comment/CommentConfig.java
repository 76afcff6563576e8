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
