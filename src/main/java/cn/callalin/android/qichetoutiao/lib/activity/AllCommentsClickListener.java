/*
 * Holds the NewsDetailsActivity passed in and forwards clicks on whatever view it is set on to
 * that activity's comment screen.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

class AllCommentsClickListener implements View.OnClickListener {
    final NewsDetailsActivity activity;

    AllCommentsClickListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click opens comments. Unlike the swipe path, no click event is logged.
     */
    @Override
    public void onClick(View v) {
        activity.openCommentActivity();
    }
}
