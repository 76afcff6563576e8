package cn.callalin.android.comment.view;

import android.widget.Toast;

class LoadErrorToastTask implements Runnable {
    final CommentLoadCallback owner;
    final String message;

    LoadErrorToastTask(CommentLoadCallback commentLoadCallback, String message) {
        this.owner = commentLoadCallback;
        this.message = message;
    }

    public void run() {
        // Shows the message as given, with no special case for network errors.
        Toast.makeText(this.owner.view.getContext(), (CharSequence) this.message, Toast.LENGTH_SHORT).show();
    }
}
