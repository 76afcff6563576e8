/*
 * Static helpers that get their Context from getContext: the one given to init, or else
 * CoreContext's application. Preferences, network checks, toasts, pixel sizes, the IMEI and
 * call-log lookups all go through it, so they also work before init once the application is set.
 * The text, JSON and number helpers return fallbacks instead of throwing.
 */
package cn.callalin.android.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.widget.Toast;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.app.CoreContext;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Small helpers shared by every module: text checks, preferences, network state, sizes and dates.
 */
public class StringUtils {
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context rather than the one passed, so the static field never
        // holds an Activity.
        context = ctx.getApplicationContext();
    }

    private static Context getContext() {
        // Falls back to CoreContext when init was never called.
        return context != null ? context : CoreContext.getApplication();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isEmptyCollection(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Encodes with the given charset; a null value gives "" and an unknown charset the text as it is.
     */
    public static String urlEncode(String value, String charset) {
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder turns spaces into + and throws for an unsupported charset name; the catch
            // then returns the raw text.
            return URLEncoder.encode(value, charset);
        } catch (Exception e) {
            return value;
        }
    }

    public static void showToast(final String message) {
        // A Toast needs a thread with a Looper, so building it is posted through CoreContext
        // instead of being done on the calling thread, which may be a worker.
        CoreContext.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static String optString(JSONObject object, String key) {
        return optString(object, key, "");
    }

    /**
     * Gives the fallback when the key is absent or null.
     */
    public static String optString(JSONObject object, String key, String fallback) {
        // isNull is true both for a missing key and for JSON null, so a null value yields the
        // fallback instead of the text "null" that optString would give.
        if (object == null || object.isNull(key)) {
            return fallback;
        }
        return object.optString(key, fallback);
    }

    public static String getJsonString(JSONObject object, String key) {
        // Passes null as the fallback, so a missing key gives null rather than the empty string of
        // the two-argument form.
        return optString(object, key, null);
    }

    private static NetworkInfo getActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; both callers treat either
        // null as no connection.
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "mobile" or "none".
     */
    public static String getNetworkType() {
        NetworkInfo info = getActiveNetwork();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, reports "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static int dip2px(float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 11dp at density 1.5 is 16.5,
        // plus 0.5 gives 17.0, which casts to 17.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getContext().getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Looks a resource up by "type/name" in the app's package; 0 when there is none.
     */
    public static int getResourceId(Context ctx, String typeAndName) {
        // Type and package arguments are null here, so typeAndName must carry the type itself, as
        // in "drawable/icon".
        return ctx.getResources().getIdentifier(typeAndName, null, ctx.getPackageName());
    }

    private static SharedPreferences getPreferences(String fileName) {
        // Each file name selects its own private preferences file within the app.
        return getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getPreference(String fileName, String key, String defValue) {
        return getPreferences(fileName).getString(key, defValue);
    }

    public static int getPreference(String fileName, String key, int defValue) {
        return getPreferences(fileName).getInt(key, defValue);
    }

    public static long getPreference(String fileName, String key, long defValue) {
        return getPreferences(fileName).getLong(key, defValue);
    }

    public static boolean getPreference(String fileName, String key, boolean defValue) {
        return getPreferences(fileName).getBoolean(key, defValue);
    }

    public static void putPreference(String fileName, String key, String value) {
        // commit writes synchronously and blocks the calling thread until the write finishes. The
        // other putters do the same.
        getPreferences(fileName).edit().putString(key, value).commit();
    }

    public static void putPreference(String fileName, String key, int value) {
        getPreferences(fileName).edit().putInt(key, value).commit();
    }

    public static void putPreference(String fileName, String key, boolean value) {
        getPreferences(fileName).edit().putBoolean(key, value).commit();
    }

    public static long parseLong(String text) {
        return parseLong(text, 0L);
    }

    public static long parseLong(String text, long defValue) {
        try {
            // A null text throws inside the try and so also yields defValue. trim lets " 42 "
            // parse as 42.
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static int parseInt(String text, int defValue) {
        try {
            // Handled like parseLong: null, blank, non-numeric or out-of-range text gives
            // defValue.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static void openUrl(Context ctx, String url) {
        openUrl(ctx, url, null);
    }

    /**
     * Opens the page in the app's own web screen.
     */
    public static void openUrl(Context ctx, String url, String title) {
        Intent intent = new Intent(ctx, HTML5WebView.class);
        intent.putExtra("baseURL", url);
        intent.putExtra("title", title);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    public static String formatDate(Date date, String pattern) {
        // Creates a new SimpleDateFormat on each call because that class is not thread-safe. It
        // uses the default locale and time zone.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * How long ago from now: "刚刚" under a minute, then minutes, hours, days, else the date.
     */
    public static String formatTimeSpan(long time, long now) {
        // Integer division rounds down: 119 s gives 1 minute and 7199 s gives 1 hour. A time in
        // the future gives zero or a negative count, so it also shows "刚刚".
        long seconds = (now - time) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 24 * 3600) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 30 * 24 * 3600) {
            return seconds / (24 * 3600) + "天前";
        }
        // From 30 days on, only the calendar date of time is shown.
        return formatDate(new Date(time), "yyyy-MM-dd");
    }

    /**
     * Mainland mobile numbers: eleven digits starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        // Pattern.matches requires the whole string to match, so "+8613800000000" or a number with
        // spaces fails.
        return phone != null && Pattern.matches("1\\d{10}", phone);
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again for code up the
            // stack; the sleep just ends early.
            Thread.currentThread().interrupt();
        }
    }

    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a SecurityException without the phone permission, gives "".
            // getDeviceId itself can still return null.
            return tm.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Seconds the call to phone placed at callTime lasted, read from the call log among the calls
     * made within window ms of it; 0 when none is found or the log cannot be read.
     */
    public static long getElapsed(String phone, long callTime, long window) {
        Cursor cursor = null;
        try {
            // Matches calls to exactly this number string whose date, in milliseconds, lies from
            // callTime - window to callTime + window. For example, callTime 100000 and window 5000
            // accept 95000 to 105000.
            cursor = getContext().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.DURATION},
                    CallLog.Calls.NUMBER + "=? AND " + CallLog.Calls.DATE + " BETWEEN ? AND ?",
                    new String[]{phone, String.valueOf(callTime - window), String.valueOf(callTime + window)},
                    null);
            // No sort order is given, so when several calls match, the first row the provider
            // returns wins.
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } catch (Exception e) {
            return 0L;
        } finally {
            if (cursor != null) {
                // Runs on every path, including the returns and the caught exceptions, so the
                // cursor is never left open.
                cursor.close();
            }
        }
    }
}
