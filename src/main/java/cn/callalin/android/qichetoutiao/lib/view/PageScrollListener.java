package cn.callalin.android.qichetoutiao.lib.view;

/**
 * Page scroll callbacks: scroll start, page change and scroll offsets.
 */
public interface PageScrollListener {
    void onScrollStart();

    void onPageChanged(int position);
    void onScrolled(int offset, int offsetPixels);
}
