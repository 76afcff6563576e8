/*
 * Receives the result of sending a remark. Both outcomes clear activity.sending; then success
 * posts AddRemarkRunnable and failure posts SubmitFailureRunnable to the activity's handler.
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.api.CommentCallback;
import cn.callalin.android.comment.entity.CommentPageData;

class RemarkSubmitCallback implements CommentCallback {
    final SendRemarkTask owner;

    RemarkSubmitCallback(SendRemarkTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommentPageData pageData, String tip) {
        owner.activity.sending = false;
        owner.activity.handler.post(new AddRemarkRunnable(this, pageData));
    }

    @Override
    public void onFailure(String msg) {
        owner.activity.sending = false;
        // A failure with a null message only clears the flag and shows nothing.
        if (msg != null) {
            owner.activity.handler.post(new SubmitFailureRunnable(this, msg));
        }
    }

}
