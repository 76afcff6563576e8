/*
 * Base row view for one comment. Subclasses supply the layout and every setter for nickname, head,
 * time, content, cream mark, remarks, load-more control and theme. Only the Context constructor
 * calls initView. The no-argument constructor builds the row on the application context from
 * CoreContext.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.callalin.android.core.app.CoreContext;

public abstract class BaseCommentItemView extends LinearLayout {
    /**
     * This constructor never calls initView, so subclasses built this way must set up their own
     * views.
     */
    public BaseCommentItemView() {
        // With no context given, the application from CoreContext is used, and initView is left
        // for the subclass to call.
        super(CoreContext.getApplication());
    }

    public BaseCommentItemView(Context context) {
        super(context);
        // This runs inside the superclass constructor, before subclass field initialisers.
        // initView must not rely on subclass fields.
        initView(context);
    }

    /**
     * hideRemarks, clearRemarks and addRemarkView act on the row's reply views. The base calls
     * none of them, so when they run and in what order is up to the caller.
     */
    public abstract void hideRemarks();

    public abstract void initView(Context context);

    public abstract void addRemarkView(View view);

    /**
     * The parameter is named visible, although the method name speaks of enabling.
     */
    public abstract void setCommentEnabled(boolean visible);

    /**
     * The background color is passed as an int next to the dark-mode flag, so the subclass gets
     * both at once.
     */
    public abstract void setTheme(boolean darkMode, int rootViewBgColor);

    public abstract void clearRemarks();

    public abstract void setCream(boolean visible);

    public abstract void hideDivider();

    public abstract void setLoadMoreVisible(boolean visible);

    public abstract void setContent(String content);

    public abstract void setLoadMoreOnClickListener(View.OnClickListener onClickListener);

    public abstract void setNickname(String nickname);

    public abstract void setTime(String time);

    public abstract void setUserHead(String url);
}
