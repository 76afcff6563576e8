/*
 * Answer to RegisterPhoneFragment's number check, keeping the checked number in phoneNumber for
 * the tasks built with this callback: success queues ShowPasswordStepTask and an error queues
 * RegisterErrorTask.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.share.auth.account.api.AccountCallback;

/**
 * Both outcomes go through runOnUiThread, so dialog and fragment changes happen on the UI thread
 * whichever thread calls back.
 */
class VerifyPhoneCallback implements AccountCallback {

    final RegisterPhoneFragment owner;
    final String phoneNumber;

    VerifyPhoneCallback(RegisterPhoneFragment owner, String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(JSONObject result) {
        owner.activity.runOnUiThread(new ShowPasswordStepTask(this));
    }

    @Override
    public void onError(String message, int code) {
        // The code goes along with the message, e.g. -10002 when the number is registered already.
        owner.activity.runOnUiThread(new RegisterErrorTask(this, code, message));
    }

}
