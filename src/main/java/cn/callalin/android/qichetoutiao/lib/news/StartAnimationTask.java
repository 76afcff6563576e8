/*
 * Plays the fragment's tips-out animation on the tips text view; it is the counterpart of
 * TextShowTask.
 */
package cn.callalin.android.qichetoutiao.lib.news;

class StartAnimationTask implements Runnable {
    final NewsListFragment host;

    StartAnimationTask(NewsListFragment fragment) {
        host = fragment;
    }

    @Override
    public void run() {
        host.tipsText.startAnimation(host.tipsOutAnimation);
    }
}
