/*
 * Hands a loaded page to the view only if its source id still equals the view's lastSourceId, so a
 * result from an earlier source is dropped. The refresh flag comes from the page callback.
 */
package cn.callalin.android.comment.view;

class ResultMatchTask implements Runnable {
    final SuccessNotifyTask owner;

    ResultMatchTask(SuccessNotifyTask successNotifyTask) {
        this.owner = successNotifyTask;
    }

    public void run() {
        if (this.owner.sourceId.equals(this.owner.owner.owner.lastSourceId)) {
            this.owner.owner.owner.handleCommentResult(this.owner.owner.refresh, this.owner.result);
        }
    }
}
