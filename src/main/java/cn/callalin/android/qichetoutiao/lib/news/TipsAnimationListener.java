/*
 * Ends each tip cycle on the news list. When the fade-out finishes, it hides the tip view and
 * shows the next queued tip, if any.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;
import android.view.animation.Animation;

class TipsAnimationListener implements Animation.AnimationListener {
    final NewsListFragment fragment;

    TipsAnimationListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The tip view is hidden first, so showTip sees it as not visible and displays the next
        // tip instead of queueing it again.
        fragment.tipsText.setVisibility(View.GONE);
        // Null means the queue is empty and the cycle stops.
        String tip = fragment.pollTip();
        if (tip != null) {
            fragment.showTip(tip);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
