/*
 * Runnable that asks the activity's input method service to show the soft keyboard for the given
 * view, with no flags.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final BaseTitleActivity activity;
    final View view;

    ShowKeyboardRunnable(BaseTitleActivity baseTitleActivity, View v) {
        activity = baseTitleActivity;
        this.view = v;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
