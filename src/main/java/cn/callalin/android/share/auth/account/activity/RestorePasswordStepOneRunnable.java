/*
 * Returns RestorePasswordActivity to STEP_ONE through showStep, as a runnable built around
 * SendSmsCallback.
 */
package cn.callalin.android.share.auth.account.activity;

class RestorePasswordStepOneRunnable implements Runnable {
    final SendSmsCallback listener;

    RestorePasswordStepOneRunnable(SendSmsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showStep(RestorePasswordActivity.STEP_ONE);
    }
}
