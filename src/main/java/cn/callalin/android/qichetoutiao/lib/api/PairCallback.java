package cn.callalin.android.qichetoutiao.lib.api;

/**
 * Start hook plus a result given as a code and message pair.
 */
public interface PairCallback {

    void onStart();

    void onResult(String code, String msg);
}
