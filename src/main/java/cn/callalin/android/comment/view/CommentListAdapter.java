/*
 * ListView adapter that binds the comment list held by its CommentView into item views. It reads
 * the list, the theme state and the item-view factory directly from the owning view, so rows
 * follow whatever that view holds at bind time. Rows are identified only by position in the
 * owner's comments list.
 */
package cn.callalin.android.comment.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.timeutil.CommentTimeFormatter;

class CommentListAdapter extends BaseAdapter {
    final CommentView view;

    public CommentListAdapter(CommentView commentView) {
        this.view = commentView;
    }

    public int getCount() {
        // The count is read live from the owner's list, so the adapter must be notified whenever
        // that list changes.
        return this.view.comments.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        CommentEntity commentEntity = (CommentEntity) this.view.comments.get(position);
        // A recycled view keeps the previous row's state, so every field below is set again on
        // each bind. A convertView must be a BaseCommentItemView.
        BaseCommentItemView itemView = view == null ? this.view.getCommentView() : (BaseCommentItemView) view;
        itemView.setTheme(this.view.nightMode, this.view.bgColor);
        itemView.setOnClickListener(new AdapterItemClickListener(this, commentEntity));
        // Configuration is fetched on every bind before isCommentEnabled is read.
        CommentApi.getInstance().getConfig();
        itemView.setCommentEnabled(CommentConfig.isCommentEnabled());
        // isCream returns a number: any positive value shows the recommend icon, and 0 or below
        // hides it.
        itemView.setCream(commentEntity.isCream() > 0);
        itemView.setContent(commentEntity.getContent());
        itemView.setNickname(commentEntity.getNickName());
        itemView.setTime(CommentTimeFormatter.formatTimeAgo(commentEntity.getSendTime()));
        itemView.setUserHead(commentEntity.getHeadUrl());
        // The owner fills remarks last, after the row's own fields are set.
        this.view.fillRemarks(commentEntity, itemView);
        return itemView;
    }
}
