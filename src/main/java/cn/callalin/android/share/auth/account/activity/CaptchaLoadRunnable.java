/*
 * Passes the imageUrl from a captcha result to loadCaptcha; a missing key gives an empty string,
 * not null.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

class CaptchaLoadRunnable implements Runnable {
    final CaptchaCallback listener;
    final JSONObject result;

    CaptchaLoadRunnable(CaptchaCallback listener, JSONObject result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.activity.loadCaptcha(result.optString("imageUrl"));
    }
}
