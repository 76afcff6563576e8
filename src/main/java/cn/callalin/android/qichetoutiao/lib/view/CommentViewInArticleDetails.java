/*
 * Fills the comment section of an article page from one response page at a time, adding to the
 * shared `comments` list and `commentsById` map inherited from CommentPartView. Hot comments, when
 * present, are appended after the page's comments, or replace everything on the first page. The
 * view then shows content, an empty state or a no-network state, depending on what the accumulated
 * list holds and whether the network is up.
 */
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
            // Read before any merging, so it can later be compared with everything shown,
            // including earlier pages.
            int totalCount = response.getCommentCount();

            List list = response.getComments();
            if (!StringUtils.isEmptyCollection(list)) {
                comments.addAll(list);
            }
            Map remarkMap = response.getRemarkMap();
            if (remarkMap != null && !remarkMap.isEmpty()) {
                commentsById.putAll(remarkMap);
            }

            List hotList = response.getHotComments();
            if (!StringUtils.isEmptyCollection(hotList)) {
                if (firstPage) {
                    // This also drops the page comments appended just above, so the first page
                    // ends up showing only the hot comments.
                    comments.clear();
                }

                comments.addAll(hotList);
                showContent();
                refreshCommentList();
            } else if (!StringUtils.isEmptyCollection(list)) {
                // Without hot comments the page's comments show in their place.
                showContent();
                refreshCommentList();
            }
            // This checks the accumulated list, so earlier pages keep the content showing even
            // when this page adds nothing.
            if (comments.size() <= 0) {
                if (!StringUtils.isNetworkAvailable()) {
                    showNoNetState();
                } else {
                    showEmptyState();
                }
            } else {
                // "All comments" shows while the article has more comments than are shown here.
                getButtonAll().setVisibility(totalCount > comments.size() ? VISIBLE : GONE);
            }
        } else {
            // A null response changes the state only when nothing has been shown yet, so comments
            // already on screen stay visible.
            if (!StringUtils.isNetworkAvailable()) {
                if (StringUtils.isEmptyCollection(comments)) {
                    showNoNetState();
                }
            } else {
                if (StringUtils.isEmptyCollection(comments)) {
                    showEmptyState();
                }
            }
        }
    }

}
