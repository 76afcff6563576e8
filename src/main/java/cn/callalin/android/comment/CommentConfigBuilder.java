package cn.callalin.android.comment;

import android.content.Context;

import com.b.a.a.a.b.c;
import com.b.a.b.g_2;

public class CommentConfigBuilder {
    //Common Attrs
    static String baseUrl;
    static boolean debug;
    static int threadCount = 1;
    static boolean logEnabled;
    static boolean cacheEnabled;
    static int pageSize = 25;
    static int cacheSize = 5;
    static String token;
    static String appId;

    private Context context;

    public CommentConfigBuilder(Context context) {
        // The application context is kept so the builder does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // This runs on every builder construction, not on build(). It receives the caller's
        // context, not the application context kept above.
        initImageLoader(context);
    }

    private static void initImageLoader(Context context) {
        //初始化图片工具
        com.b.a.b.h imgCfg = new com.b.a.b.j(context)
                .b(3)
                .a()
                .a(new c())
                .c(10 * 1024 * 1024)
                .a(com.b.a.b.a.h.LIFO)
                .b()
                .c();
        g_2.a().a(imgCfg);
    }

    public CommentConfig build() {
        return new CommentConfig(this);
    }

    /**
     * This writes the same static field as the other setters, despite the instance-style access.
     */
    public CommentConfigBuilder setThreadCount(int threadCount) {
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
}
