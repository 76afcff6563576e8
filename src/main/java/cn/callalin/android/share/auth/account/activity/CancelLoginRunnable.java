/*
 * Only closes the progress dialog of the activity reached through the callback's host.owner chain.
 */
package cn.callalin.android.share.auth.account.activity;

class CancelLoginRunnable implements Runnable {

    final RegisterLoginCallback listener;

    CancelLoginRunnable(RegisterLoginCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.host.owner.activity.progressDialog.dismiss();
    }
}
