package cn.callalin.android.comment.view;

import android.widget.AbsListView;

class CommentScrollListener implements AbsListView.OnScrollListener {
    final CommentView commentView;

    CommentScrollListener(CommentView commentView) {
        this.commentView = commentView;
    }

    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Fires only when scrolling stops at the bottom. The loading and
        // hasMore checks stop repeat requests while one is pending or after the last page.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.commentView.listView.isScrolledToBottom() && !this.commentView.loading && this.commentView.hasMore) {
            this.commentView.startLoadingAnimation();
            this.commentView.showFooter();
            this.commentView.listView.setSelection(this.commentView.listView.getCount() - 1);
            // The next page continues after lastCommentId, not by page number.
            this.commentView.loadComments(this.commentView.topic, false, this.commentView.lastCommentId);
        }
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
