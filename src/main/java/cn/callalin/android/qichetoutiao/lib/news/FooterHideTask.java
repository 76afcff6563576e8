/*
 * Hides NewsListFragment's footer by shifting it up by its own height, packaged as a Runnable that
 * can be posted and run later.
 */
package cn.callalin.android.qichetoutiao.lib.news;

class FooterHideTask implements Runnable {
    final NewsListFragment host;

    FooterHideTask(NewsListFragment fragment) {
        host = fragment;
    }

    @Override
    public void run() {
        // A negative top padding equal to footerHeight pushes the footer out of view. For example,
        // a height of 120 gives a top padding of -120.
        host.footerView.setPadding(host.footerView.getPaddingLeft(), -host.footerHeight, host.footerView.getPaddingRight(), host.footerView.getPaddingBottom());
    }
}
