package cn.callalin.android.core.utils;

import android.content.Context;

import cn.callalin.android.core.config.AppConfig;

public class StatsHelper {
    public static void initStats(Context context) {
        com.baidu.a.d.a(300);
        com.baidu.a.d.a(context, com.baidu.a.c.APP_START, 1, false);
        String channel = AppConfig.getChannel();
        com.baidu.a.d.a(context, StringUtils.isEmpty(channel) ? "guanwang" : channel, true);
    }

    public static void trackPage(Context context, String pageName) {
        com.baidu.a.d.a(context, pageName);
    }

    public static void trackEvent(Context context, String pageName, String actionName) {
        com.baidu.a.d.a(context, pageName, actionName);
    }

    public static void trackEventDuration(Context context, String pageName, String actionName, long duration) {
        com.baidu.a.d.a(context, pageName, actionName, duration);
    }

    public static void trackPageEnd(Context context, String pageName) {
        com.baidu.a.d.b(context, pageName);
    }
}
