/*
 * Receives the result of sending a comment. It clears the sending flag for success and failure
 * alike, then posts a CommentRefreshRunnable through CoreContext.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.comment.view.SendResultListener;
import cn.callalin.android.core.app.CoreContext;

class CommentSubmitCallback implements SendResultListener {
    final CommentActivity activity;

    CommentSubmitCallback(CommentActivity commentActivity) {
        activity = commentActivity;
    }

    @Override
    public void onResult(boolean success) {
        activity.sending = false;
        CoreContext.post(new CommentRefreshRunnable(this, success));
    }
}
