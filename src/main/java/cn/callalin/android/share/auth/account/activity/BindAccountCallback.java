/*
 * Receives the outcome of AuthManager.bindAccountInfo and hands each case to a matching runnable.
 * Each runnable runs on the UI thread of the activity reached through the click listener, whatever
 * thread reports the outcome.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthCallback;

class BindAccountCallback implements AuthCallback {
    final BindAccountClickListener listener;

    BindAccountCallback(BindAccountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        listener.activity.runOnUiThread(new BindAccountCancelRunnable(this));
    }

    @Override
    public void onSuccess(AccountInfo result) {
        // The AccountInfo result is not passed on; the runnable only gets this callback.
        listener.activity.runOnUiThread(new BindAccountSuccessRunnable(this));
    }

    @Override
    public void onFailure(String error) {
        listener.activity.runOnUiThread(new BindAccountFailureRunnable(this));
    }
}
