/*
 * Three outcomes of a request. A caller gets the reply's data as raw text to parse itself, with
 * page and total as plain ints.
 */
package cn.callalin.android.comment.timeutil;

/**
 * What CommentRequest hands a request's outcome to: the reply's "data" as text with its paging, the
 * message of a failed or unreachable request, or no network at all (nothing was sent).
 */
public interface RequestCallback {

    void onSuccess(String data, int page, int total);

    void onError(String errorMsg);

    void onNetworkUnavailable();
}
