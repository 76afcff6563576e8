/*
 * A click handler for a comment shown in RecommendCommentView that opens RemarkActivity for that
 * comment. It does this only when the comment config allows commenting, and it passes the comment
 * entity and a type extra of 1 along with it.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

/**
 * Keeps the owning view so it can get a context to start the activity from, and keeps the entity
 * for the comment that was tapped.
 */
class CommentItemClickListener implements View.OnClickListener {
    final RecommendCommentView parent;
    final CommentEntity entity;

    CommentItemClickListener(RecommendCommentView recommendCommentView, CommentEntity commentEntity) {
        this.parent = recommendCommentView;
        this.entity = commentEntity;
    }

    @Override
    public void onClick(View view) {
        CommentApi.getInstance().getConfig();
        // When commenting is disabled the click is ignored and no activity opens.
        if (CommentConfig.isCommentEnabled()) {
            Intent intent = new Intent(this.parent.getContext(), RemarkActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because
            // RecommendCommentView is built on the application context, and that context cannot
            // start an activity without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // RemarkActivity reads the tapped comment back under the "comment_entity" key.
            intent.putExtra("comment_entity", this.entity);
            intent.putExtra("type", 1);
            this.parent.getContext().startActivity(intent);
        }
    }
}
