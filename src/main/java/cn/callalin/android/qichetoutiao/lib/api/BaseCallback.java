package cn.callalin.android.qichetoutiao.lib.api;

/**
 * Shared hooks; the HTTP callbacks call onNoNetwork when there is no network.
 */
public interface BaseCallback {

    void onNoNetwork();

    void onError(String message);
}
