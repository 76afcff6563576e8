/*
 * Handles the response to a request for one comment's replies. Any response is parsed into the
 * page object given at construction and reported as a success with the stored topic. No network
 * and request errors become failures, and only when a listener is set.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.timeutil.RequestCallback;

final class LoadRepliesCallback implements RequestCallback {

    final int commentId;
    final CommentPageData entity;
    final CommentCallback listener;
    final String topic;

    LoadRepliesCallback(int commentId, CommentPageData entity,
                        CommentCallback listener, String topic) {
        this.commentId = commentId;
        this.entity = entity;
        this.listener = listener;
        this.topic = topic;
    }

    @Override
    public void onNetworkUnavailable() {
        if (listener != null) {
            listener.onFailure("哎呀！网络出错啦，请稍后再试！！");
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
        // The parser writes into the caller's own entity, so the object reported is the same one
        // passed in.
        CommentApi.parseRemarkPage(this.commentId, response, this.entity);
        if (listener != null) {
            listener.onSuccess(entity, topic);
        }

    }
}
