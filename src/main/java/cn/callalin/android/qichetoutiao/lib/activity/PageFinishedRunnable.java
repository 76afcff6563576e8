/*
 * Runs 200 ms after a page finishes loading: sets the activity's page state to 0, then reloads the
 * content.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

class PageFinishedRunnable implements Runnable {
    final NewsWebViewClient owner;

    PageFinishedRunnable(NewsWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.setPageState(0);
        owner.activity.reloadContent();
    }
}
