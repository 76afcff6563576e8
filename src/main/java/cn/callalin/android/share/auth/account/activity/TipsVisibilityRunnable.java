/*
 * Shows or hides the tips_text view in step one of RestorePasswordActivity, using GONE when hidden
 * so it takes no layout space.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.ViewIds;

class TipsVisibilityRunnable implements Runnable {
    final RestorePasswordActivity activity;
    final boolean visible;

    TipsVisibilityRunnable(RestorePasswordActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (visible) {
            // The view is looked up from stepOneView on each run, so step one must be inflated
            // when this runs.
            activity.stepOneView.findViewById(ViewIds.tips_text).setVisibility(View.VISIBLE);
        } else {
            activity.stepOneView.findViewById(ViewIds.tips_text).setVisibility(View.GONE);
        }
    }
}
