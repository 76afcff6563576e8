/*
 * Runnable that holds one successful page result with its source id and page callback. Running it
 * only posts a ResultMatchTask through CoreContext.post, so the source check and the handling
 * happen in a second, separately posted step.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.core.app.CoreContext;

/**
 * sourceId is the one onSuccess was given. ResultMatchTask compares it with lastSourceId.
 */
class SuccessNotifyTask implements Runnable {
    final CommentPartPageCallback owner;
    final String sourceId;
    final CommentPageData result;

    SuccessNotifyTask(CommentPartPageCallback pageCallback, String sourceId, CommentPageData commentPageData) {
        this.owner = pageCallback;
        this.sourceId = sourceId;
        this.result = commentPageData;
    }

    public void run() {
        CoreContext.post(new ResultMatchTask(this));
    }
}
