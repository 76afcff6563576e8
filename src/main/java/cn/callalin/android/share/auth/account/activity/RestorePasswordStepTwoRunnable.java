/*
 * Moves RestorePasswordActivity to STEP_TWO, then starts the resend countdown, so the timer begins
 * after step two is shown.
 */
package cn.callalin.android.share.auth.account.activity;

class RestorePasswordStepTwoRunnable implements Runnable {
    final SendSmsCallback listener;

    RestorePasswordStepTwoRunnable(SendSmsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showStep(RestorePasswordActivity.STEP_TWO);
        listener.activity.startCountdown();
    }
}
