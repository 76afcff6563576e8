/*
 * Receives the result of a remark page request. Both outcomes clear activity.loading first, so the
 * scroll listener can ask again. A page is then shown through the activity's handler, and an error
 * message as a toast through CoreContext.post.
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.api.CommentCallback;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.core.app.CoreContext;

class RemarkLoadCallback implements CommentCallback {
    final LoadRemarksTask owner;

    RemarkLoadCallback(LoadRemarksTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommentPageData pageData, String msg) {
        owner.activity.loading = false;
        // A null page posts nothing, so the loading view stays visible.
        if (pageData != null) {
            owner.activity.handler.post(new ShowRemarkRunnable(this, pageData));
        }
    }

    @Override
    public void onFailure(String msg) {
        owner.activity.loading = false;
        CoreContext.post(new ShowToastRunnable(this, msg));
    }

}
