/*
 * Abstract LinearLayout base for comment containers that keeps a night-mode flag and a background
 * colour and creates item views. applyMode stores both values and then calls the subclass's
 * refresh, which re-applies them. getCommentView supplies item views, either from a class
 * configured in CommentApi or as the default CommentItemView.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.core.app.CoreContext;

public abstract class BaseCommentLayout extends LinearLayout {
    protected boolean nightMode;
    protected int bgColor;

    public BaseCommentLayout(Context context) {
        super(context);
    }

    public BaseCommentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The default ignores the list, so only subclasses that override it show comments.
     */
    public void setComments(List list) {
    }

    /**
     * Both fields are set before refresh(), because refresh reads nightMode and bgColor.
     */
    protected void applyMode(boolean nightMode, int bgColor) {
        this.nightMode = nightMode;
        this.bgColor = bgColor;
        this.refresh();
    }

    public abstract void refresh();

    /**
     * If the configured class cannot be instantiated, the exception is only printed and null is
     * returned. newInstance needs a no-argument constructor, which CommentItemView has.
     */
    protected BaseCommentItemView getCommentView() {
        BaseCommentItemView itemView = null;
        Class viewClass = CommentApi.getInstance().getRecordClass();
        if (viewClass != null) {
            try {
                itemView = (BaseCommentItemView) viewClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            // The default item view is bound to the application context, not to this layout's
            // context.
            itemView = new CommentItemView(CoreContext.getApplication());
        }
        return itemView;
    }
}
