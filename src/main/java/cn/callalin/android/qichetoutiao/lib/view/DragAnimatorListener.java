package cn.callalin.android.qichetoutiao.lib.view;

/**
 * The animation start clears grid.enableSwap and its end sets it again.
 */
class DragAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final DragGridView grid;

    DragAnimatorListener(DragGridView view) {
        this.grid = view;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        grid.enableSwap = false;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        grid.enableSwap = true;
    }
}
