package cn.callalin.android.core.utils;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.core.call.CallManager;

final class ConfirmClickListener implements View.OnClickListener {
    final PhoneContext holder;
    final String phone;
    final String code;
    final Dialog dialog;

    ConfirmClickListener(PhoneContext holder, String phone, String code, Dialog dialog) {
        this.holder = holder;
        this.phone = phone;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String userPhone = ((String) holder.input).replace("-", "");
        CallManager.getInstance().call(userPhone, phone);
        AdNavigator.recordCall(code, userPhone);
        dialog.dismiss();
    }
}
