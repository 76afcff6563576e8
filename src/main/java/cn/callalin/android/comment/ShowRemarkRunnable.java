/*
 * Runs on the activity's handler after a page of remarks arrives: it hides the loading view, then
 * passes the page to RemarkActivity.onRemarksLoaded. RemarkLoadCallback posts it only for a
 * non-null page.
 */
package cn.callalin.android.comment;

import android.view.View;

import cn.callalin.android.comment.entity.CommentPageData;

class ShowRemarkRunnable implements Runnable {
    final RemarkLoadCallback parent;
    final CommentPageData result;

    ShowRemarkRunnable(RemarkLoadCallback remarkLoadCallback, CommentPageData pageData) {
        this.parent = remarkLoadCallback;
        this.result = pageData;
    }

    @Override
    public void run() {
        parent.owner.activity.loadingView.setVisibility(View.GONE);
        parent.owner.activity.onRemarksLoaded(result);
    }
}
