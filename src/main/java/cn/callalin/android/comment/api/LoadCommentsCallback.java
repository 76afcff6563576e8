/*
 * Handles the response to a comment-page request and forwards every outcome to the optional
 * CommentCallback. With no network, or when the response is empty, the page is read from the local
 * CommentDatabase. A non-empty response is handed to CommentApi.parseCommentPage along with the
 * object in slot 0 of the shared results array. Request errors are passed through unchanged as
 * failures.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.db.CommentDatabase;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.timeutil.RequestCallback;
import cn.callalin.android.core.utils.StringUtils;

final class LoadCommentsCallback implements RequestCallback {
    /**
     * One-element holder shared with the caller. Slot 0 receives the database page, and on a
     * non-empty response parseCommentPage receives whatever object the caller stored there.
     */
    final CommentPageData[] results;
    final String token;
    final String topic;
    final int page;
    final int pageSize;
    final CommentCallback listener;

    LoadCommentsCallback(CommentPageData[] results, String token, String topic,
                         int page, int pageSize, CommentCallback listener) {
        this.results = results;
        this.token = token;
        this.topic = topic;
        this.page = page;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    @Override
    public void onNetworkUnavailable() {
        // With no network the page is read from the local database instead. A null page, or one
        // with no comments, is reported as a failure with the fixed error text; anything else is
        // reported as a success.
        results[0] = CommentDatabase.getInstance().queryComments(
                token, topic, page, pageSize);
        if (results[0] == null || StringUtils.isEmptyCollection(results[0].getComments())) {
            if (listener != null) {
                listener.onFailure("哎呀！网络出错啦，请稍后再试！！");
            }
        } else {
            if (listener != null) {
                listener.onSuccess(results[0], this.topic);
            }
        }

    }

    @Override
    public void onError(String errorMsg) {
        if (listener != null) {
            listener.onFailure(errorMsg);
        }
    }

    @Override
    public void onSuccess(String response, int pageNo, int total) {
        // An empty response also falls back to the cached page. Unlike the no-network path, a null
        // or empty page is still reported as a success here.
        if (StringUtils.isEmpty(response)) {
            results[0] = CommentDatabase.getInstance().queryComments(token, topic, page, pageSize);
            if (listener != null) {
                listener.onSuccess(results[0], topic);
            }
        } else {
            // The page in slot 0 is passed to the parser and then reported as is, with the topic
            // this callback was created with.
            CommentApi.parseCommentPage(response, results[0], token, this.topic);
            if (listener != null) {
                listener.onSuccess(results[0], topic);
            }
        }

    }
}
