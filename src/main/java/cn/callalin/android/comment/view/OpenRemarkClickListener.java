/*
 * Click handler for CommentPartView that opens RemarkActivity with type 0 for its comment, using
 * the part view's Context and a new-task flag. It opens regardless of the comment-enabled setting,
 * unlike RemarkReplyClickListener, which uses type 1 and checks it first.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class OpenRemarkClickListener implements View.OnClickListener {
    final CommentPartView owner;
    final CommentEntity entity;

    OpenRemarkClickListener(CommentPartView commentPartView, CommentEntity commentEntity) {
        this.owner = commentPartView;
        this.entity = commentEntity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.owner.getContext(), RemarkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("comment_entity", this.entity);
        intent.putExtra("type", 0);
        this.owner.getContext().startActivity(intent);
    }
}
