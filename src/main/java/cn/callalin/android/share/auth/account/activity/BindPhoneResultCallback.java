/*
 * Handles the reply to a phone-binding request from BindPhoneActivity. An error is toasted and the
 * progress dialog closed. Success closes the dialog and sets the static bind flag. It then lets
 * AuthManager parse the returned account for the activity's account type, opens ActivityAccount
 * and finishes the binding screen.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AuthManager;
import cn.callalin.android.share.auth.account.api.AccountCallback;

class BindPhoneResultCallback implements AccountCallback {

    final BindPhoneActivity activity;

    BindPhoneResultCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, int errorCode) {
        // Views are touched directly here, so these callbacks must arrive on the main thread.
        StringUtils.showToast(error);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject result) {
        activity.progressDialog.dismiss();
        StringUtils.showToast("绑定成功");
        // A static field, so it stays set after this activity finishes.
        ActivitySelectLogin.bindSuccess = true;
        AuthManager.getInstance().parseAccount(result, activity.accountType);
        Intent intent = new Intent(activity, ActivityAccount.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
