package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentEntity;

/**
 * Runs posted through CoreContext. It takes focus and hides the keyboard before adding the comment
 * to the view.
 */
class CommentInsertTask implements Runnable {
    final CommentLoadCallback2 owner;
    final CommentEntity entity;

    CommentInsertTask(CommentLoadCallback2 commentLoadCallback2, CommentEntity commentEntity) {
        this.owner = commentLoadCallback2;
        this.entity = commentEntity;
    }

    public void run() {
        this.owner.owner.requestFocusFromTouch();
        this.owner.owner.hideKeyboard(this.owner.owner);
        this.owner.owner.addTopComment(this.entity);
    }
}
