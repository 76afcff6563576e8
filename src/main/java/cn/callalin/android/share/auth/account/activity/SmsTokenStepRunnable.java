/*
 * Shows STEP_THREE of RestorePasswordActivity; SmsTokenCallback posts it after storing the reset
 * token.
 */
package cn.callalin.android.share.auth.account.activity;

class SmsTokenStepRunnable implements Runnable {
    final SmsTokenCallback listener;

    SmsTokenStepRunnable(SmsTokenCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showStep(RestorePasswordActivity.STEP_THREE);
    }
}
