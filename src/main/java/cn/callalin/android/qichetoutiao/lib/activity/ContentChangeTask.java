/*
 * Runnable that asks the observer's activity for its event JSON and sends it with
 * ArticleApi.uploadAction.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;

class ContentChangeTask implements Runnable {
    final ContentChangeObserver observer;

    ContentChangeTask(ContentChangeObserver observer) {
        this.observer = observer;
    }

    public void run() {
        ArticleApi.uploadAction(this.observer.activity.buildEventJson());
    }
}
