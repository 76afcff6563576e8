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
        super(CoreContext.getApplication());
    }

    public BaseCommentItemView(Context paramContext) {
        super(paramContext);
        // This runs inside the superclass constructor, before subclass field initialisers.
        // initView must not rely on subclass fields.
        initView(paramContext);
    }

    public abstract void hideRemarks();

    public abstract void initView(Context paramContext);

    public abstract void addRemarkView(View paramView);

    public abstract void setCommentEnabled(boolean paramBoolean);

    public abstract void setTheme(boolean paramBoolean, int paramInt);

    public abstract void clearRemarks();

    public abstract void setCream(boolean paramBoolean);

    public abstract void hideDivider();

    public abstract void setLoadMoreVisible(boolean paramBoolean);

    public abstract void setContent(String paramString);

    public abstract void setLoadMoreOnClickListener(View.OnClickListener paramOnClickListener);

    public abstract void setNickname(String paramString);

    public abstract void setTime(String paramString);

    public abstract void setUserHead(String paramString);
}
