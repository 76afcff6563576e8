/*
 * Applies CheckPhoneBindCallback's success result to its activity: it shows the bind status from
 * the JSON, then closes the progress dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

class BindPhoneSuccessRunnable implements Runnable {
    final CheckPhoneBindCallback listener;
    final JSONObject result;

    BindPhoneSuccessRunnable(CheckPhoneBindCallback listener, JSONObject result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.activity.showBindStatus(result);
        listener.activity.progressDialog.dismiss();
    }
}
