/*
 * Tab click handler on the main screen. It marks only the clicked child of channelContainer as
 * selected, moves the main pager to that child's index and scrolls the tab into view.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int childCount = activity.channelContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = activity.channelContainer.getChildAt(i);
            if (childAt != v) {
                childAt.setSelected(false);
            } else {
                childAt.setSelected(true);
                // The child index is used as the page index, so tabs and pages must stay in the
                // same order.
                activity.mainViewPager.setCurrentItem(i);
                activity.scrollToView(childAt);
            }
        }
    }
}
