/*
 * Runnable that, once run, takes focus from the input, hides the keyboard and then inserts the new
 * comment at the top.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentEntity;

class CommentInsertTask implements Runnable {
    final CommentPartPublishCallback owner;
    final CommentEntity entity;

    CommentInsertTask(CommentPartPublishCallback publishCallback, CommentEntity commentEntity) {
        this.owner = publishCallback;
        this.entity = commentEntity;
    }

    public void run() {
        // All three calls act on one view, reached through the publish callback's owner.
        this.owner.owner.requestFocusFromTouch();
        this.owner.owner.hideKeyboard(this.owner.owner);
        this.owner.owner.addTopComment(this.entity);
    }
}
