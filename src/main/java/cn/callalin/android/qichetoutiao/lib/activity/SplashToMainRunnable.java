/*
 * Opens MainActivity from the splash screen and finishes the splash activity so Back does not
 * return to it.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {
    final SplashActivity activity;

    SplashToMainRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
