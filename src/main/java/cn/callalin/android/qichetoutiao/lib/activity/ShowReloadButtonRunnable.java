/*
 * Makes the activity's reload button visible, reaching it through the ArticleLoadCallback's owner
 * and that owner's activity field.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

class ShowReloadButtonRunnable implements Runnable {
    final ArticleLoadCallback owner;

    ShowReloadButtonRunnable(ArticleLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * Posted from onStart and onError, so it runs on the main thread.
     */
    @Override
    public void run() {
        // Only shows the button; nothing in this class hides it again.
        owner.owner.activity.reloadButton.setVisibility(View.VISIBLE);
    }
}
