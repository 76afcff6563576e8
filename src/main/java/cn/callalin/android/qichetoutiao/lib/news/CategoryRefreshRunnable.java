package cn.callalin.android.qichetoutiao.lib.news;

/**
 * Notifies the adapter once merged categories have been added.
 */
class CategoryRefreshRunnable implements Runnable {
    final CategorySelectFragment fragment;

    CategoryRefreshRunnable(CategorySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
