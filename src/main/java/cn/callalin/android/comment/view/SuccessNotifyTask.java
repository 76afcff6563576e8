package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.core.app.CoreContext;

/**
 * The message field holds the sourceId from onSuccess, not display text. ResultMatchTask compares
 * it with lastSourceId.
 */
class SuccessNotifyTask implements Runnable {
    final CommentPartPageCallback owner;
    final String message;
    final CommentPageData result;

    SuccessNotifyTask(CommentPartPageCallback pageCallback, String message, CommentPageData commentPageData) {
        this.owner = pageCallback;
        this.message = message;
        this.result = commentPageData;
    }

    public void run() {
        // Posts again, so lastSourceId is read one queue turn later.
        CoreContext.post(new ResultMatchTask(this));
    }
}
