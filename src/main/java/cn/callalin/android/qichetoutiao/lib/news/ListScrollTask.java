package cn.callalin.android.qichetoutiao.lib.news;

/**
 * Shows the footer again by setting its top padding to zero. The left, right and bottom paddings
 * are kept.
 */
class ListScrollTask implements Runnable {
    final NewsListFragment host;

    ListScrollTask(NewsListFragment fragment) {
        host = fragment;
    }

    @Override
    public void run() {
        // This undoes FooterHideTask, which sets the same top padding to minus footerHeight.
        host.footerView.setPadding(host.footerView.getPaddingLeft(), 0, host.footerView.getPaddingRight(), host.footerView.getPaddingBottom());
        host.newsList.setSelection(host.newsList.getCount() - 1);
    }
}
