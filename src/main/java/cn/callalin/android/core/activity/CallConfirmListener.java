/*
 * Click handler for a confirm dialog that places the call for info.value and then dismisses the
 * dialog.
 */
package cn.callalin.android.core.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.core.call.CallManager;

class CallConfirmListener implements View.OnClickListener {
    final HTML5WebView view;
    final CallInfo info;
    final String phone;
    final Dialog dialog;

    CallConfirmListener(HTML5WebView view, CallInfo info, String phone, Dialog dialog) {
        this.view = view;
        this.info = info;
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // info.value is cast to String and its hyphens removed, so "010-1234" dials "0101234"; the
        // phone field is passed as call's event argument.
        CallManager.getInstance().call(((String) this.info.value).replace("-", ""), this.phone);
        this.dialog.dismiss();
    }
}
