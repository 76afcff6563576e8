/*
 * Keeps the last known device location and the IP-derived city code in volatile statics. init
 * restores them from a preference file, and getLocation and getIpCity expose them. Each locate
 * fans out through CoreContext: an IP lookup task, a posted starter that creates the Baidu client,
 * and an executor task that bounds the wait and stops the client. The static helpers classify
 * Baidu results, convert and persist them, and record step timings as stats events. Saved values
 * are visible to the getters only after init has run.
 */
package cn.callalin.android.core.location;

import android.content.Context;
import android.content.IntentFilter;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StatsHelper;
import cn.callalin.android.core.utils.StringUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.json.JSONObject;

/**
 * Locates the device through Baidu location and the city through the IP lookup. The last results
 * are kept in memory and in location.db.
 */
public class LocationHelper {
    private static final String PREF_NAME = "location.db";
    /** How long a locate waits for Baidu's result before it stops the client. */
    private static final long LOCATE_TIMEOUT = 30 * 1000;

    static final Object waitLock = new Object();
    /**
     * These are volatile so that a value stored on one thread is seen by readers on other threads
     * without locking.
     */
    static volatile LocationInfo lastLocation;
    static volatile String cityCode;
    static volatile boolean locationForbidden;

    /**
     * Loads the saved results and registers the receiver that locates again on
     * ACTION_TRY_TO_LOCATE, sent through CoreContext's local broadcast manager.
     */
    public static void init(Context context) {
        // An unset preference gives "", which getIpCity then returns.
        cityCode = StringUtils.getPreference(PREF_NAME, "cityCode", "");
        try {
            // With no saved location the text is "{}", which has no latitude, so lastLocation
            // stays null; damaged saved text is printed below and likewise leaves it unset.
            JSONObject json = new JSONObject(StringUtils.getPreference(PREF_NAME, "location", "{}"));
            if (json.has("latitude")) {
                // A null city name or code was left out when saved, since JSONObject drops a key
                // put with null, so optString's null fallback restores it as null.
                lastLocation = new LocationInfo(json.getDouble("latitude"), json.getDouble("longitude"),
                        json.optString("cityName", null), json.optString("cityCode", null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CoreContext.getLocalBroadcastManager().registerReceiver(new LocateTryReceiver(),
                new IntentFilter("cn.acme.android.core.location.ACTION_TRY_TO_LOCATE"));
    }

    /**
     * Starts a locate and runs task once a location arrives or timeoutMillis has passed, whichever
     * comes first, on the executor.
     */
    public static void requestLocation(long timeoutMillis, Runnable task) {
        CoreContext.execute(new StartLocateTask());
        CoreContext.execute(new TimedWaitTask(timeoutMillis, task));
    }

    /**
     * Starts the IP city lookup and a Baidu locate; returns at once.
     */
    public static void locate() {
        CoreContext.execute(new IpLocateTask());
        // One-element arrays and a lock made fresh for each call let the posted starter and the
        // executor's stopper share the client and its result without touching other locates.
        LocationClient[] clients = new LocationClient[1];
        LocationInfo[] results = new LocationInfo[1];
        Object lock = new Object();
        CoreContext.post(new LocateStarter(clients, results, lock));
        CoreContext.execute(new StopLocateTask(clients, results, lock, LOCATE_TIMEOUT));
    }

    /** The last Baidu location, or null when none was ever had. */
    public static LocationInfo getLocation() {
        return lastLocation;
    }

    /** The city code of the last IP lookup, or "" when none succeeded. */
    public static String getIpCity() {
        return cityCode;
    }

    static boolean isLocateSuccess(BDLocation location) {
        // GPS, cached, offline, offline after a network failure, and network results.
        int type = location.getLocType();
        return type == 61 || type == 65 || type == 66 || type == 68 || type == 161;
    }

    static LocationInfo buildLocationInfo(BDLocation location) {
        return new LocationInfo(location.getLatitude(), location.getLongitude(), location.getCity(),
                location.getCityCode());
    }

    /**
     * Only persists the location; lastLocation in memory is not changed here. A null info ends in
     * the catch and saves nothing.
     */
    static void applyLocationInfo(LocationInfo info) {
        try {
            JSONObject json = new JSONObject();
            json.put("latitude", info.getLatitude());
            json.put("longitude", info.getLongitude());
            json.put("cityName", info.getCityName());
            json.put("cityCode", info.getCityCode());
            StringUtils.putPreference(PREF_NAME, "location", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists only; the in-memory cityCode is left as it is.
     */
    static void saveCityCode(String code) {
        StringUtils.putPreference(PREF_NAME, "cityCode", code);
    }

    static String formatTimeMessage(String name, long start) {
        // Counts whole seconds, truncated: a step named ip that started 4,500 ms ago gives
        // ip-耗时4秒.
        return name + "-耗时" + (System.currentTimeMillis() - start) / 1000 + "秒";
    }

    /** Counts a locating step as a core stats event. */
    static void log(String message) {
        StatsHelper.trackEvent(CoreContext.getApplication(), "core", message);
    }
}
