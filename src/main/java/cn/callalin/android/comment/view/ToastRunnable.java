/*
 * Shows a short toast with a fixed message, using the context of the view that owns the publish
 * callback.
 */
package cn.callalin.android.comment.view;

import android.widget.Toast;

class ToastRunnable
        implements Runnable {
    final CommentPartPublishCallback owner;
    final String message;

    ToastRunnable(CommentPartPublishCallback publishCallback, String message) {
        this.owner = publishCallback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.owner.getContext(), this.message, Toast.LENGTH_SHORT).show();
    }
}
