/*
 * Runs on a worker thread for one AccountApi call. It posts the form, decides between data and an
 * error, and calls the callback exactly once.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlBuilder;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Posts one account call with the common parameters and reads the envelope: success hands on
 * "data", failure the message and "errorCode". The callback runs outside the try, so its own
 * exceptions are not reported as a failed request.
 */
class AccountRequestTask implements Runnable {
    final String url;
    final List<NameValuePair> params;
    final AccountCallback callback;

    AccountRequestTask(String url, List<NameValuePair> params, AccountCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // data stays null unless the answer reports success; that null alone selects onError
        // below, with these defaults for a request that throws.
        JSONObject data = null;
        String message = "网络异常，请稍后再试";
        int errorCode = -1;
        try {
            StringBuilder builder = new StringBuilder(url);
            UrlBuilder.appendParams(builder, "4.3", null, true, null);
            JSONObject object = new JSONObject(HttpHelper.httpPost(builder.toString(), params));
            if (object.optBoolean("success")) {
                data = object.optJSONObject("data");
                // e.g. {"success":true} with no data still succeeds, with an empty object.
                if (data == null) {
                    data = new JSONObject();
                }
            } else {
                message = StringUtils.optString(object, "message", "出错了");
                // e.g. {"success":false,"errorCode":-1982} reaches onError with code -1982; a
                // missing errorCode gives -1.
                errorCode = object.optInt("errorCode", -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data != null) {
            callback.onSuccess(data);
        } else {
            callback.onError(message, errorCode);
        }
    }
}
