package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentEntity;

class LoadSuccessTask implements Runnable {
    final CommentLoadCallback owner;
    final CommentEntity entity;

    LoadSuccessTask(CommentLoadCallback commentLoadCallback, CommentEntity commentEntity) {
        this.owner = commentLoadCallback;
        this.entity = commentEntity;
    }

    public void run() {
        // Scrolls to the first row and hides the keyboard before adding the comment.
        this.owner.view.requestFocusFromTouch();
        this.owner.view.listView.setSelection(0);
        this.owner.view.hideKeyboard(this.owner.view);
        this.owner.view.addComment(this.entity);
    }
}
