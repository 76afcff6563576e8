/*
 * Runnable for a finished save, reaching both the dialog and the screen through callback.listener.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.core.utils.StringUtils;

/**
 * A saved profile closes the save dialog and the account screen.
 */
class BindAccountSuccessRunnable implements Runnable {
    final BindAccountCallback callback;

    BindAccountSuccessRunnable(BindAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.dialog.dismiss();
        StringUtils.showToast("保存成功");
        // The dialog is closed first, so none is left showing on a finished screen.
        callback.listener.activity.finish();
    }
}
