/*
 * Locks the resend button while a countdown runs. The first tick disables it and switches its
 * background, and each tick shows the whole seconds left. onFinish restores the background, sets
 * the resend text and makes the button clickable.
 */
package cn.callalin.android.share.auth.account.activity;

import android.os.CountDownTimer;

import cn.callalin.android.share.Drawables;

class SendCodeCountDownTimer extends CountDownTimer {
    /**
     * Limits the disable and background switch to the first tick.
     */
    private boolean counting;

    final RestorePasswordActivity activity;

    SendCodeCountDownTimer(RestorePasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resendButton.setBackgroundResource(Drawables.send_message_btn_n);
        activity.resendButton.setText("重新发送");
        activity.resendButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!counting) {
            activity.resendButton.setClickable(false);
            activity.resendButton.setBackgroundResource(Drawables.send_message_btn_s);
            counting = true;
        }
        // Integer division truncates, so 59999 ms left shows 59秒.
        activity.resendButton.setText(millisUntilFinished / 1000 + "秒");
    }
}
