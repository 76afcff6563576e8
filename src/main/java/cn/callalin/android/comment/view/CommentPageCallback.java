/*
 * Forwards the outcome of a comment-page request to CommentView. A page or an error message is
 * posted through CoreContext.post as a task, and the view's loading flag is cleared at once in
 * either case.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.api.CommentCallback;
import cn.callalin.android.core.app.CoreContext;

class CommentPageCallback implements CommentCallback {
    final CommentView view;

    CommentPageCallback(CommentView commentView) {
        this.view = commentView;
    }

    @Override
    public void onSuccess(CommentPageData commentPageData, String topic) {
        CoreContext.post(new PageResultTask(this, commentPageData));
        // loading is cleared in the callback itself, before the posted task handles the result.
        this.view.loading = false;
    }

    @Override
    public void onFailure(String message) {
        // Failure clears loading the same way, right after posting, so the flag is already false
        // when the toast task runs.
        CoreContext.post(new PageErrorToastTask(this, message));
        this.view.loading = false;
    }
}
