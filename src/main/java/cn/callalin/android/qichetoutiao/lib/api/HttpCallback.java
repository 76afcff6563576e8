/*
 * Reports a request's outcome: no network, a failure message, or paged data.
 */
package cn.callalin.android.qichetoutiao.lib.api;

public interface HttpCallback {
    void onNoNetwork();
    void onFailure(String message);
    void onSuccess(String data, int page, int total);
}
