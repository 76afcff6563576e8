/*
 * Keeps the main view pager and the selected category in step whenever a page is chosen; the
 * scroll and scroll-state callbacks do nothing.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.mainViewPager.setCurrentItem(position);
        // selectCategory receives the same index the pager reported, so category position and page
        // position must line up one to one.
        activity.selectCategory(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
