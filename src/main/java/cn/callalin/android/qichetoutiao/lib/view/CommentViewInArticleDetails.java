package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.view.CommentPartView;
import cn.callalin.android.core.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class CommentViewInArticleDetails extends CommentPartView {
    public CommentViewInArticleDetails(Context context) {
        super(context);
    }

    public CommentViewInArticleDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void handleCommentResult(boolean firstPage, CommentPageData response) {
        if (response != null) {
            if(response.getCommentCount() > 0) {
                int totalCount = response.getCommentCount();
            }

            List list = response.getComments();
            if (StringUtils.isNotEmpty(list)) {
                comments.addAll(list);
            }

            List hotList = response.getHotComments();
            if (StringUtils.isNotEmpty(hotList)) {
                Map userMap = response.getRemarkMap();
                if (StringUtils.isNotEmpty(userMap)) {
                    commentsById.putAll(userMap);
                }
                if (firstPage) {
                    comments.clear();
                }

                comments.addAll(hotList);
                showContent();
                refreshCommentList();
            }
            // Still empty after merging: show the no-network state when offline, otherwise the
            // empty state.
            if (comments.size() <= 0) {
                if (!StringUtils.isNetworkAvailable()) {
                    showNoNetState();
                } else {
                    showEmptyState();
                }
            }
        } else {
            if (!StringUtils.isNetworkAvailable()) {
                if (StringUtils.isEmpty(comments)) {
                    showNoNetState();
                }
            } else {
                if (StringUtils.isEmpty(comments)) {
                    showEmptyState();
                }
            }
        }
    }

}
