/*
 * When run, switches the activity's view switcher to display the child at the stored index.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

class ShowViewRunnable implements Runnable {
    final NewsDetailsActivity activity;
    final int index;

    ShowViewRunnable(NewsDetailsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.viewSwitcher.setDisplayedChild(index);
    }
}
