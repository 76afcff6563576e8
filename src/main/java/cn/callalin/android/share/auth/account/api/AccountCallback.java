package cn.callalin.android.share.auth.account.api;

import org.json.JSONObject;

/**
 * Result of an AccountApi or PhoneAccountApi call, given on the worker thread that made it.
 */
public interface AccountCallback {
    /**
     * The answer's "data" object; an empty object when the server sends none.
     */
    void onSuccess(JSONObject result);

    /**
     * The server's message and "errorCode" (-1 when it gives none or the request failed).
     */
    void onError(String message, int errorCode);
}
