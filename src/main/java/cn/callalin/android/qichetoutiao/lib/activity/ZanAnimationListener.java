/*
 * Chains two animations on the like icon. When the first ends, the icon switches to the checked
 * heart and the activity's heartInAnimation starts on it. Start and repeat events are ignored.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.animation.Animation;

import cn.callalin.android.qichetoutiao.lib.DrawableRes;

class ZanAnimationListener implements Animation.AnimationListener {
    final NewsDetailsActivity activity;

    ZanAnimationListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.zanIcon.setImageResource(DrawableRes.toutiao__ic_zan_heart_checked);
        activity.zanIcon.startAnimation(activity.heartInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
