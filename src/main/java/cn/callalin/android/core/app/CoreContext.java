/*
 * Static hub for the library. init stores the Application and builds a ten-thread executor, a
 * drawable cache, a local broadcast manager and a main-thread Handler, which other classes reach
 * through static accessors. It keeps launch data in the callalinData.db preferences and reads the
 * configuration that ConfigFetcher saves into config_data.db. checkConfig starts a fetch once the
 * stored check time has passed, and getConfigValue serves keys from the stored JSON's data object
 * while the cache time allows. init must run before any member that uses the application, executor
 * or handler.
 */
package cn.callalin.android.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.utils.StatsHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * 核心相关
 */
@SuppressWarnings("rawtypes")
public class CoreContext {
    public static boolean enabled = true;
    public static boolean debugMode = false;

    public static String locationPageUrl = "file:///android_asset/core/location/index.html";

    static Application application;

    private static ExecutorService executor;
    private static StringProvider cityCodeProvider;
    private static DrawableLoader drawableLoader;
    private static Handler mainHandler;

    private static CoreModule coreModule;
    private static android.support.v4.content.LocalBroadcastManager localBroadcastManager;

    public static Activity currentActivity;

    /**
     * Parsed data object, loaded on first use and then kept; while it is non-null the stored
     * preference is not read again.
     */
    private static JSONObject configData;

    public static String getPackageName() {
        Context context = CoreContext.getApplication();
        return context != null ? context.getPackageName() : null;
    }

    public static Application getApplication() {
        return application;
    }

    public static CoreModule getCoreModule() {
        return coreModule;
    }

    public static StringProvider getCityCodeProvider() {
        return cityCodeProvider;
    }

    public static Drawable loadDrawable(String url) {
        // drawableLoader is assigned only in init, so this returns null before init.
        return drawableLoader != null ? drawableLoader.load(url) : null;
    }

    public static android.support.v4.content.LocalBroadcastManager getLocalBroadcastManager() {
        return localBroadcastManager;
    }

    public static Future submit(Callable task) {
        return executor.submit(task);
    }

    public static void init(Application app) {
        localBroadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(app);
        executor = Executors.newFixedThreadPool(10);
        drawableLoader = new DrawableCache(app);
        // application is assigned before getFirstLaunchTime runs, because that method reads
        // preferences through getApplication.
        application = app;
        getFirstLaunchTime();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void setCoreModule(CoreModule module) {
        coreModule = module;
    }

    public static void setCityCodeProvider(StringProvider provider) {
        cityCodeProvider = provider;
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public static int getLaunchCount() {
        return getApplication().getSharedPreferences("callalinData.db", Context.MODE_PRIVATE).getInt("lc", 0);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    static void logEvent(String s) {
        StatsHelper.trackEvent(getApplication(), "core", s);
    }

    public static long getLastPauseTime() {
        SharedPreferences sp = getApplication().getSharedPreferences("callalinData.db", Context.MODE_PRIVATE);
        return sp.getLong("lastPauseTime", -1);
    }

    public static Object getConfigValue(String key) {
        // Expiry is checked on every call, so even an already loaded configData is hidden once the
        // cache time has passed.
        if (!isConfigCacheValid()) {
            return null;
        }
        try {
            if (configData == null) {
                JSONObject json = loadConfigJson();
                if (json != null) {
                    configData = json.optJSONObject("data");
                }
            }
            return configData != null ? configData.opt(key) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveLastPauseTime() {
        SharedPreferences sp = getApplication().getSharedPreferences("callalinData.db", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("lastPauseTime", System.currentTimeMillis());
        editor.commit();
    }

    public static long getAdStartupInterval() {
        Object config = getConfigValue("advert_startup_interval");
        long t = StringUtils.parseLong(String.valueOf(config), -1);
        // The config value is in seconds, so 120 gives 120,000 ms. A missing key reaches parseLong
        // as the text "null". Whenever the parse returns -1, the default of five minutes, 300,000
        // ms, is used.
        return t == -1 ? 5 * 60 * 1000 : t * 1000;
    }

    public static String getFirstLaunchTime() {
        SharedPreferences sp = getApplication().getSharedPreferences("callalinData.db", Context.MODE_PRIVATE);
        String t = sp.getString("ft", "");
        // Only the first call ever writes ft, so every later call returns the timestamp of that
        // first init.
        if (StringUtils.isEmpty(t)) {
            t = StringUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("ft", t);
            editor.commit();
        }
        return t;
    }

    static void checkConfig() {
        if (isConfigCheckDue()) {
            // ConfigFetcher is handed to the location request with a 5,000 ms argument, so the
            // fetch can log whether a location was found.
            LocationHelper.requestLocation(5 * 1000, new ConfigFetcher());
        }
    }

    private static JSONObject loadConfigJson() {
        // If nothing is stored the empty string fails to parse, the exception is printed and null
        // is returned.
        String data = StringUtils.getPreference("config_data.db", "config_key", "");
        JSONObject json = null;
        try {
            json = new JSONObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    private static boolean isConfigCheckDue() {
        long checkTime = StringUtils.getPreference("config_data.db", "config_check_time", 0L);
        // With no stored check time the default of 0 makes a check due at once.
        return System.currentTimeMillis() > checkTime;
    }

    private static boolean isConfigCacheValid() {
        long cacheTime = StringUtils.getPreference("config_data.db", "config_cache_time", 0L);
        // A stored value of 0 or less, including the default when nothing is stored, counts as
        // valid.
        return cacheTime <= 0 || System.currentTimeMillis() < cacheTime;
    }
}
