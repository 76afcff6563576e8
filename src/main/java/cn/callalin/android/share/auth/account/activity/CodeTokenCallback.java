package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.api.AccountCallback;

class CodeTokenCallback implements AccountCallback {
    final RestorePasswordActivity activity;

    CodeTokenCallback(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.progressDialog.dismiss();
        // An empty or null error falls back to the fixed text, and the captcha tip shows.
        StringUtils.showToast(StringUtils.isEmpty(error) ? "验证码输入错误!" : error);
        activity.setCaptchaTipsVisible(true);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The captcha tip is hidden and the code token stored before resendSms runs.
        activity.setCaptchaTipsVisible(false);
        activity.codeToken = result.optString("codeToken");
        activity.resendSms();
    }
}
