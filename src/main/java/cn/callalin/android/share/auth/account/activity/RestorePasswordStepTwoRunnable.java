package cn.callalin.android.share.auth.account.activity;

class RestorePasswordStepTwoRunnable implements Runnable {
    final RestorePasswordCallback listener;

    RestorePasswordStepTwoRunnable(RestorePasswordCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Shows step two first, then starts the resend countdown.
        listener.activity.showStep(2);
        listener.activity.startCountdown();
    }
}
