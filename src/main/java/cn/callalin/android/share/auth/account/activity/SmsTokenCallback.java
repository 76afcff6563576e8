/*
 * Handles the SMS verification reply. Errors toast and close the progress dialog. Success closes
 * it, stores smsToken as resetToken and posts the switch to STEP_THREE.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.api.AccountCallback;

class SmsTokenCallback implements AccountCallback {
    final RestorePasswordActivity activity;

    SmsTokenCallback(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, int errorCode) {
        StringUtils.showToast(error);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject result) {
        activity.progressDialog.dismiss();
        // A missing smsToken becomes an empty string.
        activity.resetToken = result.optString("smsToken");
        activity.runOnUiThread(new SmsTokenStepRunnable(this));
        // codeToken is cleared whether or not the step-three runnable has already run.
        activity.codeToken = null;
    }
}
