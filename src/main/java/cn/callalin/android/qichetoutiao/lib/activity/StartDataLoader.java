/*
 * Thread body from StartActivity.onCreate that runs loadCategories away from the main thread.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

class StartDataLoader implements Runnable {
    final StartActivity activity;

    StartDataLoader(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void run() {
        activity.loadCategories();
    }
}
