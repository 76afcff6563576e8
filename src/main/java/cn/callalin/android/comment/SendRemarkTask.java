/*
 * Sends one reply to the activity's comment from a worker thread, passing the typed text and the
 * comment's id to CommentApi.replyToComment.
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.api.CommentApi;

/**
 * Sends a reply to the activity's comment on a worker thread; RemarkSubmitCallback hands the
 * outcome back to the activity.
 */
class SendRemarkTask implements Runnable {
    final RemarkActivity activity;
    final String content;

    SendRemarkTask(RemarkActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            CommentApi.replyToComment(content, activity.comment.getCommentId(), new RemarkSubmitCallback(this));
        } catch (Exception e) {
            // An exception is only printed, so the task itself sends no failure notice.
            e.printStackTrace();
        }
    }
}
