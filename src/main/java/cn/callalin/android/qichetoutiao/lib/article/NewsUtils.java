/*
 * Small helpers for news lists: count and time formatting, name trimming, a click stats event,
 * JSON string arrays and a 15-minute freshness check.
 */
package cn.callalin.android.qichetoutiao.lib.article;

import android.content.Context;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.StatsHelper;

import org.json.JSONArray;

public class NewsUtils {
    /**
     * Below 10000 the number is shown as is; otherwise integer division by 10000 drops the
     * remainder, so 25300 gives "2万+".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return "" + count;
        }

        return count / 10000 + "万+";
    }

    public static String formatTime(long timestamp) {
        return StringUtils.formatTimeSpan(timestamp, System.currentTimeMillis());
    }

    /**
     * Keeps the part before the first "-", so "abc-def" gives "abc"; null or empty input gives "".
     */
    public static String stripSuffix(String name) {
        if (StringUtils.isEmpty(name)) {
            name = "";
        } else if (name.indexOf("-") != -1) {
            name = name.substring(0, name.indexOf("-"));
        }
        return name;
    }

    public static void sendToutiaoClick(Context context, String message) {
        StatsHelper.trackEvent(context, "toutiao-click", message);
    }

    /**
     * Returns null for empty input or when the text is not a JSON array; if an element fails after
     * the array is created, the partly filled array is returned.
     */
    public static String[] parseStringArray(String strJson) {
        if (StringUtils.isEmpty(strJson)) {
            return null;
        }

        String[] results = null;
        try {
            JSONArray jsonArray = new JSONArray(strJson);
            results = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                results[i] = jsonArray.getString(i);
            }
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return results;
    }

    /**
     * The limit of 15 minutes is 900000 ms; a lastupdated in the future gives a negative
     * difference and counts as fresh.
     */
    public static boolean isExpired(long lastupdated) {
        return System.currentTimeMillis() - lastupdated > 15 * 60 * 1000;
    }
}
