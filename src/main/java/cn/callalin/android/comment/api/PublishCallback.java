/*
 * Handles the response to publishing a comment. A non-empty response is parsed into a new
 * CommentEntity, which is wrapped as the single comment of a new CommentPageData and reported with
 * the topic. No network, a request error or an empty response each become a failure, and only when
 * a listener is set.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.timeutil.RequestCallback;
import cn.callalin.android.core.utils.StringUtils;

final class PublishCallback implements RequestCallback {
    /**
     * The token and topic are passed to parseCommentDetail together with the response.
     */
    final String token;
    final String topic;
    final CommentCallback listener;

    PublishCallback(String token, String topic, CommentCallback listener) {
        this.token = token;
        this.topic = topic;
        this.listener = listener;
    }

    @Override
    public void onNetworkUnavailable() {
        // With no network nothing is sent; it only reports the fixed error text.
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
        // An empty response holds no comment, so it is reported as a failure.
        if (StringUtils.isEmpty(response)) {
            if (listener != null) {
                listener.onFailure("网络不通畅");
            }
            return;
        }
        // A fresh entity and page are built for each response, so no earlier result object is
        // touched.
        CommentEntity commentEntity = new CommentEntity();
        CommentApi.parseCommentDetail(response, commentEntity, token, topic);
        CommentPageData data = new CommentPageData();
        data.setComment(commentEntity);
        if (listener != null) {
            listener.onSuccess(data, this.topic);
        }
    }
}
