package cn.callalin.android.core.utils;

import android.content.Context;

import cn.callalin.android.core.config.AppInfo;

public class StatsHelper {
    public static void initStats(Context context) {
        com.baidu.mobstat.StatService.setSessionTimeOut(300);
        com.baidu.mobstat.StatService.setSendLogStrategy(context, com.baidu.mobstat.SendStrategyEnum.APP_START, 1, false);
        String channel = AppInfo.getChannel();
        com.baidu.mobstat.StatService.setAppChannel(context, StringUtils.isEmpty(channel) ? "guanwang" : channel, true);
    }

    public static void trackPage(Context context, String pageName) {
        com.baidu.mobstat.StatService.onPageStart(context, pageName);
    }

    public static void trackEvent(Context context, String pageName, String actionName) {
        com.baidu.mobstat.StatService.onEvent(context, pageName, actionName);
    }

    public static void trackEventDuration(Context context, String pageName, String actionName, long duration) {
        com.baidu.mobstat.StatService.onEventDuration(context, pageName, actionName, duration);
    }

    public static void trackPageEnd(Context context, String pageName) {
        com.baidu.mobstat.StatService.onPageEnd(context, pageName);
    }
}
