/*
 * The counted flag, checked and set under the instance lock, makes later init calls in the same
 * process do nothing. The count is read, raised by one and stored with a synchronous commit, so a
 * first launch stores 1.
 */
package cn.callalin.android.core.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's launches in preference "lc", which CoreContext.getLaunchCount reads; once a
 * process.
 */
public class StartupManager {
    private static final StartupManager instance = new StartupManager();
    private boolean counted;

    public static StartupManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (counted) {
            return;
        }
        counted = true;
        SharedPreferences sp = context.getSharedPreferences("callalinData.db", Context.MODE_PRIVATE);
        sp.edit().putInt("lc", sp.getInt("lc", 0) + 1).commit();
    }
}
