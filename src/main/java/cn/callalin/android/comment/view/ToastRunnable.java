package cn.callalin.android.comment.view;

import android.widget.Toast;

class ToastRunnable
        implements Runnable {
    final CommentLoadCallback2 owner;
    final String message;

    ToastRunnable(CommentLoadCallback2 paramCommentEntity, String paramString) {
        this.owner = paramCommentEntity;
        this.message = paramString;
    }

    @Override
    public void run() {
        // The context comes from the CommentPartView that owns the callback.
        Toast.makeText(this.owner.owner.getContext(), this.message, Toast.LENGTH_SHORT).show();
    }
}
