/*
 * Starts loading the next page of remarks when the list stops scrolling at its bottom. It does so
 * only if no load is running and activity.hasMore is true.
 */
package cn.callalin.android.comment;

import android.widget.AbsListView;

class RemarkScrollListener implements AbsListView.OnScrollListener {
    final RemarkActivity activity;

    RemarkScrollListener(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Load the next page once the list comes to rest at its bottom
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (activity.remarkList.isScrolledToBottom() && !activity.loading && activity.hasMore) {
                activity.startLoadingAnimation();
                activity.showFooter();
                // Jumping to the last row keeps the footer that was just shown in view while the
                // request runs.
                activity.remarkList.setSelection(activity.remarkList.getCount() - 1);
                // RemarkLoadCallback clears the loading flag checked above when this request ends,
                // in both outcomes, which lets this trigger fire again.
                activity.loadRemarks(activity.firstPage, activity.lastRemarkId, 25);
            }
        }
    }
}
