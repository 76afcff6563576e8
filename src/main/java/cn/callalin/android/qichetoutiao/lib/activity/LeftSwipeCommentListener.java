/*
 * Responds to a left swipe by opening the comment screen through the activity, then sends a click
 * statistic labelled as the left-swipe comment gesture.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.view.ActionListener;

class LeftSwipeCommentListener implements ActionListener {
    final NewsDetailsActivity activity;

    LeftSwipeCommentListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.openCommentActivity();
        NewsUtils.sendToutiaoClick(activity, "文章详情页-左滑调出评论");
    }
}
