/*
 * Compares the newest version code in the remote config with the installed version code, and
 * offers a download dialog when the config is newer and gives a URL. A singleton holds no state
 * beyond itself. Each checkUpdate call reads the config afresh and may show another dialog, or a
 * toast when the user asked and nothing is newer.
 */
package cn.callalin.android.core.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;

/**
 * Tells the user whether a newer version of the app is out. The remote config (fetched by core's
 * ConfigFetcher, read through CoreContext.getConfigValue) names the newest version code,
 * "latest_version_code", and where to download it, "update_url".
 */
public class UpdateManager {
    private static UpdateManager instance;

    /**
     * Lazy singleton, synchronized so that two threads calling at once still get one instance.
     */
    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * A newer version shows a dialog whose button opens the download.
     *
     * @param showLatest also say so when the installed version is the newest (a check the user asked for)
     * @param force      the dialog offers no "later" button
     */
    public void checkUpdate(final Context context, boolean showLatest, boolean force) {
        // A missing key becomes the text "null" through String.valueOf, and -1 is given as the
        // fallback for text that does not parse, so no update is ever reported in that case.
        int latest = StringUtils.parseInt(String.valueOf(CoreContext.getConfigValue("latest_version_code")), -1);
        // Final so the button's listener can read it. Any object type works, since only toString
        // is used.
        final Object url = CoreContext.getConfigValue("update_url");
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // With MAX_VALUE nothing compares newer, so an unreadable installed version never
            // shows the dialog.
            installed = Integer.MAX_VALUE;
        }
        // Example: latest 12, installed 10 and a URL set shows the dialog. Latest 10 with
        // installed 10, or no URL, goes on to the showLatest toast.
        if (latest > installed && url != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("发现新版本");
            builder.setMessage("有新版本可以更新，现在下载吗？");
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
                }
            });
            if (!force) {
                builder.setNegativeButton("以后再说", null);
            }
            // A forced dialog also ignores back and outside taps, leaving the update button as the
            // only way out.
            builder.setCancelable(!force);
            builder.show();
        } else if (showLatest) {
            StringUtils.showToast("已是最新版本");
        }
    }
}
