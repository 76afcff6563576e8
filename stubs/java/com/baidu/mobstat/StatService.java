/*
 * Stand-in for Baidu Mobile Stats' StatService (an analytics service, not served here). It keeps
 * what the app reports in memory instead of sending it: the pages open now, and one line per
 * finished page or event ("page|name|ms", "event|id|label", "event|id|label|ms"). The settings
 * change nothing here.
 */
package com.baidu.mobstat;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatService {
    public static final List<String> records = new CopyOnWriteArrayList<String>();
    private static final Map<String, Long> openPages = new HashMap<String, Long>();

    public static void setSessionTimeOut(int seconds) {
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum sendStrategy, int interval, boolean onlyWifi) {
    }

    public static void setAppChannel(Context context, String appChannel, boolean save) {
    }

    public static synchronized void onPageStart(Context context, String page) {
        openPages.put(page, System.currentTimeMillis());
    }

    public static synchronized void onPageEnd(Context context, String page) {
        Long start = openPages.remove(page);
        if (start != null) {
            records.add("page|" + page + "|" + (System.currentTimeMillis() - start));
        }
    }

    public static synchronized void onEvent(Context context, String eventId, String label) {
        records.add("event|" + eventId + "|" + label);
    }

    public static synchronized void onEventDuration(Context context, String eventId, String label, long millis) {
        records.add("event|" + eventId + "|" + label + "|" + millis);
    }
}
