/*
 * Answer to BindPhoneActivity's phone-bind check: an error closes the progress dialog and asks the
 * user to retry, and a success hands the result to BindPhoneSuccessRunnable.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.api.AccountCallback;

class CheckPhoneBindCallback implements AccountCallback {
    final BindPhoneActivity activity;

    CheckPhoneBindCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.progressDialog.dismiss();
        // The server's message and code are not shown; every error gives the same retry toast.
        StringUtils.showToast("绑定失败，请重试！");
    }

    @Override
    public void onSuccess(JSONObject result) {
        // showBindStatus runs on the UI thread before the dialog closes.
        activity.runOnUiThread(new BindPhoneSuccessRunnable(this, result));
    }
}
