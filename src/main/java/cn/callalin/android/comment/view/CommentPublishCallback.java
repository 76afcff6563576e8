/*
 * Handles the outcome of publishing a comment from CommentView. Success tells the result listener,
 * sends the view's success broadcast and posts PublishSuccessTask to add the returned comment.
 * Failure tells the listener false and posts PublishErrorToastTask.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.api.CommentCallback;
import cn.callalin.android.core.app.CoreContext;

class CommentPublishCallback implements CommentCallback {
    final CommentView view;

    CommentPublishCallback(CommentView commentView) {
        this.view = commentView;
    }

    @Override
    public void onSuccess(CommentPageData commentPageData, String topic) {
        // Null page data is ignored, so that success updates nothing.
        if (commentPageData != null) {
            // The listener is told before the broadcast goes out, so a listener sees the result
            // first.
            if (this.view.resultListener != null) {
                // The success broadcast is sent only when a resultListener is set.
                this.view.resultListener.onResult(true);
                this.view.sendSuccessBroadcast();
            }
            CommentEntity commentEntity = commentPageData.getComment();
            // Only a returned comment is added. A page without one leaves the list unchanged.
            if (commentEntity != null) {
                CoreContext.post(new PublishSuccessTask(this, commentEntity));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // Here the listener hears false before the toast is posted. CommentPartPublishCallback
        // posts first and reports afterwards.
        if (this.view.resultListener != null) {
            this.view.resultListener.onResult(false);
        }
        // The toast is posted rather than shown directly, so onFailure need not run on the UI
        // thread.
        CoreContext.post(new PublishErrorToastTask(this, message));
    }
}
