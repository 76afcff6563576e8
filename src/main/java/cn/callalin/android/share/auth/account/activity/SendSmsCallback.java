/*
 * Answer to RestorePasswordActivity's SMS send. Success moves the flow to step two, error -1982
 * requests a new captcha and goes back to step one, and any other error only shows the server's
 * message.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.api.AccountCallback;

class SendSmsCallback implements AccountCallback {
    final RestorePasswordActivity activity;

    SendSmsCallback(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, int errorCode) {
        // Only this code is handled specially: a new captcha is fetched and the flow returns to
        // step one.
        final int ERROR_CODE_CAPTCHA_USAGE_EXCEED_LIMIT = -1982;
        if (errorCode == ERROR_CODE_CAPTCHA_USAGE_EXCEED_LIMIT) {
            StringUtils.showToast("验证码使用次数超限，请重新输入验证码");
            // fetchCaptcha is called directly on the callback's thread; only the step change is
            // posted with runOnUiThread.
            activity.fetchCaptcha();
            activity.runOnUiThread(new RestorePasswordStepOneRunnable(this));
        } else {
            // On this path the flow stays on the current step.
            StringUtils.showToast(error);
        }
        // The dialog is dismissed on both the error paths.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject result) {
        // On success, the flow moves to step two and the resend countdown starts.
        activity.runOnUiThread(new RestorePasswordStepTwoRunnable(this));
        activity.progressDialog.dismiss();
    }
}
