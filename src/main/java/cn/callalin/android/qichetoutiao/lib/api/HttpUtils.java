/*
 * Static helpers that sign a URL, run a blocking GET or POST through HttpHelper and turn the JSON
 * reply into one call on an HttpCallback. Each request checks the network first and reports
 * onNoNetwork without sending anything. Any exception from signing, transport, parsing or the
 * callback itself is caught and reported through onFailure with the fixed network message, so
 * callers never see an exception.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlBuilder;
import cn.callalin.android.core.utils.UrlSigner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    private static void addParams(List<BasicNameValuePair> params) {

    }


    /**
     * The common query parameters are appended before signing, so the signature covers them as
     * well.
     */
    public static String sign(String url) {
        StringBuilder sb = new StringBuilder(url);
        UrlBuilder.appendParams(sb, "4.3", null, true, null);
        return UrlSigner.signUrl(sb.toString(), "YOUR_SIGN_KEY");
    }

    /**
     * Expects a JSON object with a boolean success, an optional message, an optional paging object
     * and a data member; for example {"success":true,"data":[1],"paging":{"page":2,"total":40}}
     * gives onSuccess("[1]", 2, 40).
     */
    public static void handleResponse(HttpCallback callback, String response) throws JSONException {
        if (StringUtils.isEmpty(response)) {
            callback.onFailure("网络不通畅");
            return;
        }
        JSONObject rootObj = new JSONObject(response);
        boolean success = rootObj.optBoolean("success");
        // A missing success member reads as false, and a missing message reads as an empty string.
        if (!success) {
            callback.onFailure(rootObj.optString("message"));
            return;
        }
        // Without a paging object, both values stay 0.
        int page = 0;
        int total = 0;
        JSONObject pagingObj = rootObj.optJSONObject("paging");
        if (pagingObj != null) {
            page = pagingObj.optInt("page");
            total = pagingObj.optInt("total");
        }
        // get throws JSONException when data is absent, even after success was true; data is
        // passed on as its JSON text.
        callback.onSuccess(rootObj.get("data").toString(), page, total);
    }

    public static void get(String url, HttpCallback callback) {
        if (!StringUtils.isNetworkAvailable()) {
            callback.onNoNetwork();
            return;
        }
        String content;
        try {
            url = sign(url);
            content = HttpHelper.httpGet(url);
            handleResponse(callback, content);
        } catch (Exception e) {
            // IOException is kept out of the error log, but every caught exception still ends in
            // onFailure.
            if (!(e instanceof IOException)) {
                Logger.error("NewHttpUtils", e.getStackTrace().toString());
            }
            callback.onFailure("网络不通畅");
            e.printStackTrace();
        }
    }

    public static void post(String url, String content, String phoneId, HttpCallback callback) {
        if (!StringUtils.isNetworkAvailable()) {
            callback.onNoNetwork();
            return;
        }
        String response;
        try {
            List<BasicNameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("content", content));
            addParams(params);
            url = sign(url);
            response = HttpHelper.httpPost(url, content, phoneId);
            handleResponse(callback, response);
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                Logger.error("NewHttpUtils", e.getStackTrace().toString());
            }
            callback.onFailure("网络不通畅");
            e.printStackTrace();
        }
    }

    public static void postWithParams(String url, List<BasicNameValuePair> params, HttpCallback callback) {
        if (!StringUtils.isNetworkAvailable()) {
            callback.onNoNetwork();
            return;
        }
        String response;
        try {
            url = sign(url);
            addParams(params);
            response = HttpHelper.httpPost(url, params);
            handleResponse(callback, response);
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                Logger.error("NewHttpUtils", e.getStackTrace().toString());
            }
            callback.onFailure("网络不通畅");
            e.printStackTrace();
        }
    }


}
