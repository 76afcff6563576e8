/*
 * Runnable that changes the register activity's progress dialog text to a logging-in message while
 * the dialog stays shown.
 */
package cn.callalin.android.share.auth.account.activity;

class ShowLoggingInTask implements Runnable {

    final RegisterPasswordCallback owner;

    ShowLoggingInTask(RegisterPasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.progressDialog.setMessage("登录中...");
    }

}
