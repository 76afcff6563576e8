/*
 * A single-method result hook. The success flag comes with no message or comment data.
 */
package cn.callalin.android.comment.view;

/**
 * CommentPublishCallback calls onResult(true) on a non-null success and onResult(false) on
 * failure.
 */
public interface SendResultListener {
    public void onResult(boolean success);
}
