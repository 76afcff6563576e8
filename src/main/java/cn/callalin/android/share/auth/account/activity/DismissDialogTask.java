/*
 * Runnable that dismisses the progress dialog of the activity held by its PhoneLoginCallback.
 */
package cn.callalin.android.share.auth.account.activity;

class DismissDialogTask implements Runnable {

    final PhoneLoginCallback owner;

    DismissDialogTask(PhoneLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
    }

}
