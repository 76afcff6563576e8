/*
 * Receives the result of a comment request: a page of data with its topic, or an error message.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.entity.CommentPageData;

public interface CommentCallback {

    void onSuccess(CommentPageData result, String topic);

    void onFailure(String errorMsg);
}
