/*
 * Pairs each login outcome with one broadcast and one UI task: cancel with DismissDialogTask,
 * success with LoginSuccessTask, and failure with LoginFailTask.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.core.ui.DialogUtils;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthCallback;

/**
 * ActivityLogin's AuthCallback. Like RegisterLoginCallback it broadcasts each outcome locally, so an
 * ActivitySelectLogin below closes on success, then moves the screen work to the UI thread.
 */
class PhoneLoginCallback implements AuthCallback {

    final ActivityLogin activity;

    PhoneLoginCallback(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_CANCEL");
        activity.runOnUiThread(new DismissDialogTask(this));
    }

    @Override
    public void onSuccess(AccountInfo account) {
        // The broadcast is sent before the UI task is queued, in all three outcomes.
        DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL");
        activity.runOnUiThread(new LoginSuccessTask(this));
    }

    @Override
    public void onFailure(String message) {
        DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_LOGIN_FAILURE");
        // The message goes only to LoginFailTask; the broadcast carries just the action.
        activity.runOnUiThread(new LoginFailTask(this, message));
    }
}
