/*
 * Carries a loaded page from CommentPageCallback to the view's handleResult when CoreContext.post
 * runs it. It holds the data and does nothing more.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentPageData;

class PageResultTask implements Runnable {
    final CommentPageData result;
    final CommentPageCallback owner;

    PageResultTask(CommentPageCallback pageCallback, CommentPageData commentPageData) {
        this.owner = pageCallback;
        this.result = commentPageData;
    }

    /**
     * The result is passed on unchecked, so handleResult receives null data as it is.
     */
    public void run() {
        this.owner.view.handleResult(this.result);
    }
}
