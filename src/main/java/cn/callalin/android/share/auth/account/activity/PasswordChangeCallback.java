/*
 * Reports a password change for RestorePasswordActivity. Failure toasts a fixed prefix plus the
 * error, and a null error appears as "null". Success toasts and finishes the activity.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.api.AccountCallback;

class PasswordChangeCallback implements AccountCallback {
    final RestorePasswordActivity activity;

    PasswordChangeCallback(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, int errorCode) {
        StringUtils.showToast("修改失败！" + error);
    }

    @Override
    public void onSuccess(JSONObject result) {
        StringUtils.showToast("修改成功！");
        activity.finish();
    }
}
