/*
 * Login outcome for the registration flow, reached through RegisterPasswordCallback. Each UI
 * runnable is built with this callback and reaches the activity through host.owner.activity, the
 * same chain used to post it.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.core.ui.DialogUtils;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthCallback;

/**
 * Forwards each auth outcome as a local broadcast, which LoginResultReceiver hears, then hands the
 * dialog and screen work to runOnUiThread, so any thread may invoke these callbacks.
 */
class RegisterLoginCallback implements AuthCallback {

    /**
     * The registration callback whose owner holds the activity that all three outcomes post to.
     */
    final RegisterPasswordCallback host;

    RegisterLoginCallback(RegisterPasswordCallback registerCallback) {
        this.host = registerCallback;
    }

    @Override
    public void onCancel() {
        // The broadcast is sent before the UI work is queued, for every outcome.
        DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_CANCEL");
        host.owner.activity.runOnUiThread(new CancelLoginRunnable(this));
    }

    @Override
    public void onSuccess(AccountInfo result) {
        DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL");
        host.owner.activity.runOnUiThread(new LoginSuccessRunnable(this));
    }

    @Override
    public void onFailure(String error) {
        DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_LOGIN_FAILURE");
        // The error text goes only to LoginFailureRunnable; the broadcast carries just the action.
        host.owner.activity.runOnUiThread(new LoginFailureRunnable(this, error));
    }
}
