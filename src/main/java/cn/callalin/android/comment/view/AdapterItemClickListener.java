/*
 * Click handler for a row built by CommentListAdapter. It opens RemarkActivity for that row's
 * comment with type 1, but only when the configuration enables commenting. It reaches the Context
 * through the adapter's owning CommentView, not through the clicked view.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class AdapterItemClickListener implements View.OnClickListener {
    final CommentListAdapter owner;
    final CommentEntity entity;

    AdapterItemClickListener(CommentListAdapter commentListAdapter, CommentEntity commentEntity) {
        this.owner = commentListAdapter;
        this.entity = commentEntity;
    }

    /**
     * getConfig runs on every click. RemarkActivity opens with type 1 only when isCommentEnabled is
     * true, using FLAG_ACTIVITY_NEW_TASK (268435456).
     */
    public void onClick(View view) {
        CommentApi.getInstance().getConfig();
        if (CommentConfig.isCommentEnabled()) {
            // The Context comes from the adapter's CommentView, so the activity starts from the
            // same context whichever row view was recycled for this entity.
            Intent intent = new Intent(this.owner.view.getContext(), RemarkActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("comment_entity", this.entity);
            intent.putExtra("type", 1);
            this.owner.view.getContext().startActivity(intent);
        }
    }
}
