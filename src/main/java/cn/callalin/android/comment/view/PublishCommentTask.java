/*
 * Publishes a new comment with its scores from a worker thread. It combines the place token from
 * CommentConfig with the owner view's topic, anonymous flag and callback, and the callback then
 * receives the result.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;

class PublishCommentTask implements Runnable {
    final BaseCommentView owner;
    final String content;
    final int[] scores;

    PublishCommentTask(BaseCommentView baseCommentView, String content, int[] scores) {
        this.owner = baseCommentView;
        this.content = content;
        this.scores = scores;
    }

    /**
     * owner.topic, anonymous and callback are read when the task runs, not when it is constructed.
     */
    public void run() {
        try {
            CommentApi.getInstance().getConfig();
            // Two classes named CommentApi are in play. The imported one supplies getInstance, and
            // the fully qualified api one sends the comment.
            cn.callalin.android.comment.api.CommentApi.publishComment(this.content, CommentConfig.getPlaceToken(), this.owner.topic, this.scores, this.owner.anonymous, this.owner.callback);
        }
        catch (Exception e) {
            // An exception is only printed and the callback is never invoked from here, so the
            // view gets no result for this attempt.
            e.printStackTrace();
        }
    }
}
