/*
 * Runnable carrying one page-load error message to the view reached through the page callback's
 * owner. Messages are compared by exact string equality, so any variation of the two fixed texts
 * falls through to a toast. The toast uses the application context.
 */
package cn.callalin.android.comment.view;

import android.widget.Toast;

import cn.callalin.android.core.app.CoreContext;

class ErrorToastTask implements Runnable {
    final CommentPartPageCallback owner;
    final String message;

    ErrorToastTask(CommentPartPageCallback pageCallback, String message) {
        this.owner = pageCallback;
        this.message = message;
    }

    public void run() {
        // Network errors show the no-network state, any other message is toasted
        if ("\u54ce\u5440\uff01\u7f51\u7edc\u51fa\u9519\u5566\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01\uff01".equals(this.message) || "\u7f51\u7edc\u4e0d\u901a\u7545".equals(this.message)) {
            this.owner.owner.showNoNetState();
        } else {
            Toast.makeText(CoreContext.getApplication(), this.message, Toast.LENGTH_SHORT).show();
        }
    }
}
