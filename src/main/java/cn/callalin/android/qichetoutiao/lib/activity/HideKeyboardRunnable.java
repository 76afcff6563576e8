/*
 * Runnable that hides the soft keyboard for the window holding the given view, using the
 * activity's input method service with no hide flags set.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardRunnable implements Runnable {
    final BaseTitleActivity activity;
    final View view;

    HideKeyboardRunnable(BaseTitleActivity baseTitleActivity, View v) {
        activity = baseTitleActivity;
        view = v;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
