package cn.callalin.android.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 扩展listview
 */
public class MyListView extends ListView {
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True only when the last visible position is at or past the second-to-last item and that
     * child's bottom is within the list's height. For example, with 10 items the last visible
     * position must be 8 or more. getCount includes header and footer views.
     */
    public boolean isScrolledToBottom() {
        boolean hasReachedBottomEdge = false;
        int count = this.getCount() - 1;
        int index = this.getLastVisiblePosition();
        final boolean lastItemsReached = index >= count - 1;
        final int childIndex = index - this.getFirstVisiblePosition();
        final View child = this.getChildAt(childIndex);
        if (child != null) {
            final int childBottom = child.getBottom();
            final int listHeight = this.getHeight();
            hasReachedBottomEdge = lastItemsReached && childBottom <= listHeight;
        }

        return hasReachedBottomEdge;
    }

}
