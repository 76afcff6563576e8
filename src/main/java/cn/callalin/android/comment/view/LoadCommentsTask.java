/*
 * Runnable that starts loading one page for a topic. It marks the owning view as loading, fetches
 * configuration, then calls the API loader with the place token, page and page size, and results
 * go to the supplied callback.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.api.CommentCallback;

class LoadCommentsTask implements Runnable {
    final BaseCommentView owner;
    final String topic;
    final int page;
    final int pageSize;
    final CommentCallback listener;

    LoadCommentsTask(BaseCommentView baseCommentView, String topic, int page, int pageSize, CommentCallback commentCallback) {
        this.owner = baseCommentView;
        this.topic = topic;
        this.page = page;
        this.pageSize = pageSize;
        this.listener = commentCallback;
    }

    public void run() {
        try {
            // The flag is set before the request, so a repeated trigger sees a load already in
            // progress. Any exception thrown here is only printed.
            this.owner.loading = true;
            CommentApi.getInstance().getConfig();
            cn.callalin.android.comment.api.CommentApi.loadComments(CommentConfig.getPlaceToken(), this.topic, this.page, this.pageSize, false, this.listener);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
