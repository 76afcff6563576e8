package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentPageData;

class RemarkSuccessTask implements Runnable {
    final CommentPageData result;
    final RemarkLoadCallback owner;

    RemarkSuccessTask(RemarkLoadCallback remarkLoadCallback, CommentPageData commentPageData) {
        this.owner = remarkLoadCallback;
        this.result = commentPageData;
    }

    /**
     * The result is passed on unchecked, so handleResult receives null data as it is.
     */
    public void run() {
        this.owner.view.handleResult(this.result);
    }
}
