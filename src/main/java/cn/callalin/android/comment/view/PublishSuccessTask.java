/*
 * Applies a published comment to CommentView after CoreContext.post runs it. It takes touch focus,
 * moves the list to its first row and closes the keyboard before handing the entity to addComment.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentEntity;

class PublishSuccessTask implements Runnable {
    final CommentPublishCallback owner;
    final CommentEntity entity;

    PublishSuccessTask(CommentPublishCallback publishCallback, CommentEntity commentEntity) {
        this.owner = publishCallback;
        this.entity = commentEntity;
    }

    public void run() {
        // Scrolls to the first row and hides the keyboard before adding the comment.
        this.owner.view.requestFocusFromTouch();
        this.owner.view.listView.setSelection(0);
        // The view itself is passed as the view whose window the keyboard belongs to.
        this.owner.view.hideKeyboard(this.owner.view);
        this.owner.view.addComment(this.entity);
    }
}
