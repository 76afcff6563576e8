package cn.callalin.android.qichetoutiao.lib.activity;

import android.support.v4.view.bq;

/**
 * On a page selection, moves the pager to that position and marks the matching category as
 * selected.
 */
class PageChangeListener implements bq {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        this.activity.mainViewPager.setCurrentItem(position);
        MainActivity.selectCategory(activity, position);
    }

    /**
     * Scroll offsets are ignored; only the selected position matters here.
     */
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
    }
}
