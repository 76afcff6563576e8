/*
 * Handles a captcha request for RestorePasswordActivity. Failure only toasts a retry message.
 * Success stores sessionId as captchaToken and posts CaptchaLoadRunnable to show the image.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.api.AccountCallback;

class CaptchaCallback implements AccountCallback {
    final RestorePasswordActivity activity;

    CaptchaCallback(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, int errorCode) {
        StringUtils.showToast("获取验证码失败，请重试！");
    }

    @Override
    public void onSuccess(JSONObject result) {
        // optString yields an empty string if sessionId is missing. The token is stored before the
        // post, so it is in place when the image loads.
        activity.captchaToken = result.optString("sessionId");
        activity.runOnUiThread(new CaptchaLoadRunnable(this, result));
    }
}
