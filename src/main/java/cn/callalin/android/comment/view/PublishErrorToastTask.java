/*
 * Shows a publish failure from CommentPublishCallback as a short toast in the view's context when
 * CoreContext.post runs it.
 */
package cn.callalin.android.comment.view;

import android.widget.Toast;

class PublishErrorToastTask implements Runnable {
    final CommentPublishCallback owner;
    final String message;

    PublishErrorToastTask(CommentPublishCallback publishCallback, String message) {
        this.owner = publishCallback;
        this.message = message;
    }

    public void run() {
        // Shows the message as given, with no special case for network errors.
        Toast.makeText(this.owner.view.getContext(), this.message, Toast.LENGTH_SHORT).show();
    }
}
