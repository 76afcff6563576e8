/*
 * Sends comment API calls over HTTP and turns the server's JSON envelope into RequestCallback
 * calls. get and post both add the common parameters, sign the URL through sign, call HttpHelper
 * and pass the response text to parseResponse, waiting for HttpHelper on the calling thread. get
 * writes the parameters into the query string before signing, while post signs the bare URL and
 * sends the parameters as the request body. Outcomes reach the callback as onNetworkUnavailable,
 * onError or onSuccess.
 */
package cn.callalin.android.comment.timeutil;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlBuilder;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthManager;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentRequest {

    public static String sign(String url) {
        StringBuilder stringBuilder = new StringBuilder(url);
        // UrlBuilder adds its own parameters to the URL before signing, so the signature covers
        // them and, for get, the request parameters as well.
        UrlBuilder.appendParams(stringBuilder, "4.3", null, true, null);
        cn.callalin.android.comment.CommentApi.getInstance().getConfig();
        String urlParamSignKey = CommentConfig.getSignKey();
        // fall back to the built-in key when none is configured
        if (StringUtils.isEmpty(urlParamSignKey)) {
            urlParamSignKey = "YOUR_URL_SIGN_KEY";
        }
        url = UrlSigner.signUrl(stringBuilder.toString(), urlParamSignKey);
        return url;
    }

    public static void parseResponse(RequestCallback callback, String res) throws JSONException {
        if (StringUtils.isEmpty(res)) {
            callback.onError("网络不通畅");
        } else {
            JSONObject node = new JSONObject(res);
            // On success, the data field is passed on as JSON text, with page and total taken from
            // paging and both 0 when paging is absent. A missing data field throws JSONException,
            // which get and post turn into onError.
            if (node.optBoolean("success")) {
                JSONObject paging = node.optJSONObject("paging");
                int page = 0;
                int total = 0;
                if (paging != null) {
                    page = paging.optInt("page");
                    total = paging.optInt("total");
                }
                callback.onSuccess(node.get("data").toString(),page,total);
            } else {
                callback.onError(node.optString("message"));
            }
        }
    }

    public static void get(String url, List<NameValuePair> params, RequestCallback callback) {
        if (StringUtils.isNetworkAvailable()) {
            try {
                StringBuilder stringBuilder = null;
                // Parameters, common ones included, are added only when the caller passed some, so
                // an empty list sends the URL with no query string. Example: topic=5 and limit=10
                // become ?topic=5&limit=10&authToken=...&protocol=2.2&form=native, with authToken
                // present only when an account is signed in.
                if (!StringUtils.isEmptyCollection(params)) {
                    addCommonParams(params);
                    stringBuilder = new StringBuilder("?");
                    for (int i = 0; i < params.size(); i++) {
                        if (i != 0) {
                            stringBuilder.append("&");
                        }
                        stringBuilder.append(params.get(i).getName()).append("=").append(params.get(i).getValue());
                    }
                }
                url = sign(url + (stringBuilder == null ? "" : stringBuilder.toString()));
                String res = HttpHelper.httpGet(url);
                parseResponse(callback, res);
            } catch (Exception e) {

                // Exceptions other than IOException are also logged, and every failure reports the
                // same network message to the callback.
                if (!(e instanceof IOException)) {
                    Logger.debug("NewHttpUtils",e.getStackTrace().toString());
                }
                callback.onError("网络不通畅");
                e.printStackTrace();
            }
        } else {
            callback.onNetworkUnavailable();
        }
    }

    private static void addCommonParams(List<NameValuePair> params) {
        // Appends to the caller's list, so the same list passed twice would carry these entries
        // twice.
        AccountInfo accountInfo = AuthManager.getInstance().getAccount();
        if (accountInfo != null) {
            params.add(new BasicNameValuePair("authToken", accountInfo.getAccessToken()));
        }
        params.add(new BasicNameValuePair("protocol", "2.2"));
        params.add(new BasicNameValuePair("form", "native"));
    }

    public static void post(String url, List<NameValuePair> params, RequestCallback callback) {
        if (StringUtils.isNetworkAvailable()) {
            try {
                // Only the URL is signed; the body parameters, common ones included, are not part
                // of the signed string.
                url = sign(url);
                addCommonParams(params);
                String res = HttpHelper.httpPost(url, params);
                parseResponse(callback, res);
            } catch (Exception e) {
                if (!(e instanceof IOException)) {
                    Logger.debug("NewHttpUtils",e.getStackTrace().toString());
                }
                callback.onError("网络不通畅");
                e.printStackTrace();
            }
        } else {
            callback.onNetworkUnavailable();
        }
    }

}
