/*
 * Handles the outcome of a page load for CommentPartView by posting a success or an error task,
 * and lets the next load start by clearing loading.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.api.CommentCallback;
import cn.callalin.android.core.app.CoreContext;

/**
 * Hands a loaded page to the view through CoreContext.post. The refresh flag passes through
 * unchanged to handleCommentResult.
 */
class CommentPartPageCallback implements CommentCallback {
    final CommentPartView owner;
    /**
     * Set at construction, so a refresh load and a paging load each need their own callback
     * instance.
     */
    final boolean refresh;

    CommentPartPageCallback(CommentPartView commentPartView, boolean refresh) {
        this.owner = commentPartView;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(CommentPageData commentPageData, String sourceId) {
        CoreContext.post(new SuccessNotifyTask(this, sourceId, commentPageData));
        // loading is cleared here, not in the posted task, so it can already be false before the
        // result reaches the view.
        this.owner.loading = false;
    }

    @Override
    public void onFailure(String message) {
        // The error text goes to ErrorToastTask unchanged, and loading is cleared just as it is on
        // success.
        CoreContext.post(new ErrorToastTask(this, message));
        this.owner.loading = false;
    }
}
