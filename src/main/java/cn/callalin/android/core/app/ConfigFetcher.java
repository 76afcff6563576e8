/*
 * Downloads the remote configuration and stores it in the config_data.db preferences, where
 * CoreContext reads it. It logs whether a location is available and builds the request URL with
 * UrlBuilder. If the response's success flag is true, it writes the raw JSON with an absolute
 * expiry time and a next check time. Any failure is printed and nothing is written.
 */
package cn.callalin.android.core.app;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlBuilder;

import org.json.JSONObject;

final class ConfigFetcher implements Runnable {

    @Override
    public void run() {
        if (LocationHelper.getLocation() != null) {
            CoreContext.logEvent("获取config有GPS位置");
        } else {
            CoreContext.logEvent("获取config没有GPS位置");
        }
        StringBuilder url = new StringBuilder("http://config.app.example/api/open/config/check.htm");
        UrlBuilder.appendParams(url, "4.3", null, true, null);
        Logger.debug("info", "config: " + url.toString());
        try {
            String result = HttpHelper.httpGet(url.toString());
            if (StringUtils.isNotEmpty(result)) {
                JSONObject json = new JSONObject(result);
                boolean isOK = json.optBoolean("success");
                if (isOK) {
                    long cacheTime = json.optLong("cacheTime");
                    long checkTime = json.optLong("checkTime");
                    long now = System.currentTimeMillis();
                    SharedPreferences.Editor editor = CoreContext.getApplication().getSharedPreferences("config_data.db", Context.MODE_PRIVATE).edit();
                    // Server times are in seconds, so a cacheTime of 3600 is stored as now plus
                    // 3,600,000 ms. A zero or negative value is stored as is, and
                    // CoreContext.isConfigCacheValid treats that as never expiring.
                    if (cacheTime > 0) {
                        editor.putLong("config_cache_time", now + cacheTime * 1000);
                    } else {
                        editor.putLong("config_cache_time", cacheTime);
                    }
                    editor.putLong("config_check_time", now + checkTime * 1000);
                    editor.putString("config_key", result);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
