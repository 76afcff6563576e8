/*
 * Copies the article's title, media name and formatted publish time into the NewsDetailsActivity
 * header views. It shows the comment badge with a formatted count only when the activity's comment
 * count is positive. Because it touches views directly, it has to run on the UI thread.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;

class ArticleInfoUpdater implements Runnable {
    final NewsDetailsActivity activity;
    final ArticleEntity entity;

    ArticleInfoUpdater(NewsDetailsActivity activity, ArticleEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void run() {
        activity.titleView.setText(entity.getTitle());
        activity.mediaName.setText(entity.getMediaName());
        activity.timeView.setText(NewsUtils.formatTime(entity.getPublishTime()));
        // A count of zero or below hides the badge completely rather than showing 0.
        if (activity.commentCount > 0) {
            activity.commentBadge.setVisibility(View.VISIBLE);
            activity.commentBadge.setText(NewsUtils.formatCount(activity.commentCount));
        } else {
            activity.commentBadge.setVisibility(View.GONE);
        }
    }
}
