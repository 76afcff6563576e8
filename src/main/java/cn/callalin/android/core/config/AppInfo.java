/*
 * Reads build facts from the manifest of the application CoreContext supplies.
 */
package cn.callalin.android.core.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.callalin.android.core.app.CoreContext;

/**
 * Facts the app's manifest gives about this build.
 */
public class AppInfo {
    /**
     * The channel named by the manifest's "channel" meta-data; null when there is none.
     */
    public static String getChannel() {
        // Any failure, such as a package lookup error, returns null instead of throwing.
        try {
            Context context = CoreContext.getApplication();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and getString gives null
            // when "channel" holds a non-string value.
            return info.metaData != null ? info.metaData.getString("channel") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
