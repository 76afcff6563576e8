/*
 * Runnable for a failed save: the dialog goes away and a retry toast shows, while the screen stays
 * so the user can save again.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.core.utils.StringUtils;

/**
 * A failed save closes the save dialog and keeps the screen open.
 */
class BindAccountFailureRunnable implements Runnable {
    final BindAccountCallback callback;

    BindAccountFailureRunnable(BindAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.dialog.dismiss();
        StringUtils.showToast("保存失败，请重试");
    }
}
