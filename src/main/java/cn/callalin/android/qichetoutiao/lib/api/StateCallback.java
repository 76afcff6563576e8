/*
 * Declares completion, percent-progress and cancellation hooks for an operation.
 */
package cn.callalin.android.qichetoutiao.lib.api;

public interface StateCallback {

    void onComplete();

    void onProgress(int percent);

    void onCancel();
}
