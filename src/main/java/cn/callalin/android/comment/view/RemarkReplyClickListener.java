/*
 * Click handler for CommentPartView that opens RemarkActivity with type 1 for its comment, only
 * when the configuration enables commenting. The entity travels as the "comment_entity" extra, so
 * CommentEntity must be a type that Intent.putExtra accepts.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class RemarkReplyClickListener implements View.OnClickListener {
    final CommentPartView owner;
    final CommentEntity entity;

    RemarkReplyClickListener(CommentPartView commentPartView, CommentEntity commentEntity) {
        this.owner = commentPartView;
        this.entity = commentEntity;
    }

    /**
     * getConfig runs on every click, even when isCommentEnabled is false and nothing opens.
     */
    public void onClick(View view) {
        CommentApi.getInstance().getConfig();
        if (CommentConfig.isCommentEnabled()) {
            Intent intent = new Intent(this.owner.getContext(), RemarkActivity.class);
            // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("comment_entity", this.entity);
            // Type 1 here differs from the type 0 that OpenRemarkClickListener sends for the same
            // kind of view.
            intent.putExtra("type", 1);
            this.owner.getContext().startActivity(intent);
        }
    }
}
