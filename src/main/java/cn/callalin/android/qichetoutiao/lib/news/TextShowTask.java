/*
 * Puts the given text into the fragment's tips view, makes the view visible and plays the tips-in
 * animation. The view is made visible before the animation starts, because a hidden view would not
 * show it.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;

class TextShowTask implements Runnable {
    final NewsListFragment host;
    final String text;

    TextShowTask(NewsListFragment fragment, String text) {
        host = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        host.tipsText.setText(text);
        host.tipsText.setVisibility(View.VISIBLE);
        host.tipsText.startAnimation(host.tipsInAnimation);
    }
}
