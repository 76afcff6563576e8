/*
 * Static getters that read Build fields, the app's package info or the telephony service afresh on
 * every call, with nothing cached. getVersion and getOperator turn failures into an empty string
 * instead of throwing.
 */
package cn.callalin.android.core.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.config.AppInfo;

/**
 * The device and app facts that UrlBuilder sends with each request.
 */
public class DeviceInfo {
    public static String getVendor() {
        // The brand, unlike getDevice and getProduct, which report the model and product names.
        return Build.BRAND;
    }

    /**
     * The channel the app was shipped through.
     */
    public static String getChannel() {
        return AppInfo.getChannel();
    }

    /**
     * The app's version name.
     */
    public static String getVersion() {
        try {
            Context context = CoreContext.getApplication();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSystem() {
        // Example: a device on API level 19 gives android 19.
        return "android " + Build.VERSION.SDK_INT;
    }

    public static String getDevice() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getOperator() {
        TelephonyManager tm = (TelephonyManager) CoreContext.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getNetworkOperatorName() : "";
    }
}
