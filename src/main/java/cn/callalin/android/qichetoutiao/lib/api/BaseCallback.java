package cn.callalin.android.qichetoutiao.lib.api;

/**
 * Shared hooks; the HTTP callbacks call onStart when there is no network.
 */
public interface BaseCallback {

    void onStart();

    void onError(String message);
}
