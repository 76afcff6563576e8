/*
 * Click handler that opens RemarkActivity with type 0 for one comment, using the owning
 * CommentView's Context. Unlike the adapter row listener, it opens without checking whether
 * commenting is enabled.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class CommentClickListener implements View.OnClickListener {
    final CommentView view;
    final CommentEntity entity;

    CommentClickListener(CommentView commentView, CommentEntity commentEntity) {
        this.view = commentView;
        this.entity = commentEntity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.view.getContext(), RemarkActivity.class);
        // The new-task flag lets startActivity work when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("comment_entity", this.entity);
        intent.putExtra("type", 0);
        this.view.getContext().startActivity(intent);
    }
}
