/*
 * Handles the response to posting a reply. The response is parsed into a new RemarkEntity, which
 * is wrapped as the reply of a new CommentPageData and reported with an empty topic. No network
 * and request errors become failures when a listener is set.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.timeutil.RequestCallback;

final class ReplyCallback implements RequestCallback {

    final CommentCallback listener;

    ReplyCallback(CommentCallback listener) {
        this.listener = listener;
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
        RemarkEntity entity = new RemarkEntity();

        // An empty response is not screened out here; it goes straight to parseRemarkDetail.
        CommentApi.parseRemarkDetail(response, entity);
        CommentPageData data = new CommentPageData();
        data.setRemark(entity);
        if (listener != null) {
            listener.onSuccess(data, "");
        }

    }
}
