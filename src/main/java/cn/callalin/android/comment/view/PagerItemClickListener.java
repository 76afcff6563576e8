/*
 * A click handler for one page of the recommend carousel that opens RemarkActivity for the comment
 * at that page's index. It does this only when commenting is enabled, and unlike
 * CommentItemClickListener it sends no type extra.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class PagerItemClickListener implements View.OnClickListener {
    final CommentPagerAdapter adapter;
    /**
     * This is the index the adapter used in recommendViews. It is also used to look up
     * recommendEntities, so the two lists have to line up by position.
     */
    final int position;

    PagerItemClickListener(CommentPagerAdapter commentPagerAdapter, int position) {
        this.adapter = commentPagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CommentApi.getInstance().getConfig();
        if (CommentConfig.isCommentEnabled()) {
            CommentEntity commentEntity = (CommentEntity) this.adapter.parent.recommendEntities.get(this.position);
            Intent intent = new Intent(this.adapter.parent.getContext(), RemarkActivity.class);
            // The parent view is built on the application context, so the activity has to start as
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("comment_entity", commentEntity);
            this.adapter.parent.getContext().startActivity(intent);
        }
    }
}
