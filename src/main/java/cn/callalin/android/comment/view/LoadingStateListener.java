package cn.callalin.android.comment.view;

/**
 * CommentPublishCallback calls setLoading(true) on a non-null success and setLoading(false) on
 * failure.
 */
public interface LoadingStateListener {
    public void setLoading(boolean state);
}
