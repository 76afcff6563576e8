/*
 * Receives the comment send result and posts a CommentSubmitRunnable carrying it, so the views
 * update later. It clears the activity's sendingComment flag at once, whether or not the send
 * succeeded.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.comment.view.SendResultListener;
import cn.callalin.android.core.app.CoreContext;

class CommentSubmitListener implements SendResultListener {
    final NewsDetailsActivity activity;

    CommentSubmitListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        CoreContext.post(new CommentSubmitRunnable(this, success));
        activity.sendingComment = false;
    }
}
