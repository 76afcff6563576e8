/*
 * Runnable posted after a comment send finishes: on success it empties the comment input box, and
 * on failure it keeps the typed text.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

class CommentRefreshRunnable implements Runnable {
    final CommentSubmitCallback callback;
    final boolean success;

    CommentRefreshRunnable(CommentSubmitCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            this.callback.activity.contentEdit.setText("");
        }
    }
}
