package cn.callalin.android.qichetoutiao.lib.news;

import java.util.List;

/**
 * Fills the selection from the merged categories and notifies the adapter, on the main thread.
 */
class CategoryRefreshRunnable implements Runnable {
    final CategorySelectFragment fragment;
    final List categories;

    CategoryRefreshRunnable(CategorySelectFragment fragment, List categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void run() {
        fragment.fillSelection(categories);
        fragment.adapter.notifyDataSetChanged();
    }
}
