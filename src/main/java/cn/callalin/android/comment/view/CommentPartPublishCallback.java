/*
 * Handles the outcome of publishing a comment from CommentPartView. On a non-null page it reports
 * success to the result listener and posts the returned comment for insertion. On failure it posts
 * a toast and reports false. Unlike CommentPublishCallback, no success broadcast is sent.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.api.CommentCallback;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.core.app.CoreContext;

class CommentPartPublishCallback implements CommentCallback {
    /**
     * The owner view supplies both the result listener and the target list of the insert task.
     */
    final CommentPartView owner;

    CommentPartPublishCallback(CommentPartView commentPartView) {
        this.owner = commentPartView;
    }

    @Override
    public void onSuccess(CommentPageData commentPageData, String topic) {
        // Null page data causes no action, and the result listener is left unchanged.
        if (commentPageData != null) {
            // onResult(true) is called for any non-null page, even one with no comment inside, and
            // before the insert task is posted.
            if (this.owner.resultListener != null) {
                this.owner.resultListener.onResult(true);
            }
            CommentEntity commentEntity = commentPageData.getComment();
            if (commentEntity != null) {
                // The returned comment is inserted through a posted task rather than directly
                // inside this callback.
                CoreContext.post(new CommentInsertTask(this, commentEntity));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // The toast is posted the same way. The result listener is reset right after posting,
        // before the toast runs.
        CoreContext.post(new ToastRunnable(this, message));
        // The listener hears false even when the toast has not yet shown.
        if (this.owner.resultListener != null)
            this.owner.resultListener.onResult(false);
    }
}
