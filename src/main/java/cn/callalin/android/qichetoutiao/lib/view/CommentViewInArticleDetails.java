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
            if(response.getTotalCount() > 0) {
                int totalCount = response.getTotalCount();
            }

            List list = response.getCommentList();
            if (StringUtils.isNotEmpty(list)) {
                commentList.addAll(list);
            }

            List hotList = response.getHotCommentList();
            if (StringUtils.isNotEmpty(hotList)) {
                Map userMap = response.getUserMap();
                if (StringUtils.isNotEmpty(userMap)) {
                    commentMap.putAll(userMap);
                }
                if (firstPage) {
                    commentList.clear();
                }

                commentList.addAll(hotList);
                showContent();
                refreshCommentList();
            }
            // Still empty after merging: show the no-network state when offline, otherwise the
            // empty state.
            if (commentList.size() <= 0) {
                if (!StringUtils.isNetworkAvailable()) {
                    showNoNetState();
                } else {
                    showEmptyState();
                }
            }
        } else {
            if (!StringUtils.isNetworkAvailable()) {
                if (StringUtils.isEmpty(commentList)) {
                    showNoNetState();
                }
            } else {
                if (StringUtils.isEmpty(commentList)) {
                    showEmptyState();
                }
            }
        }
    }

}
