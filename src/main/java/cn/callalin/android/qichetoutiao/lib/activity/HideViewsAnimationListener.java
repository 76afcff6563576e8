/*
 * When the hiding animation ends, hides the share panel and the mask view; start and repeat events
 * need no action.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;
import android.view.animation.Animation;

class HideViewsAnimationListener implements Animation.AnimationListener {
    final NewsDetailsActivity activity;

    HideViewsAnimationListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The views are hidden only at the end, so they stay on screen while the animation plays.
        activity.sharePanel.setVisibility(View.GONE);
        activity.maskView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
