/*
 * Pre-API-9 ScrollerCompat that forwards each call to a plain android.widget.Scroller built from
 * the given context.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.widget.Scroller;

class ScrollerCompatImplBase extends ScrollerCompat {
    private Scroller scroller;

    public ScrollerCompatImplBase(Context context) {
        this.scroller = new Scroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // Scroller.fling takes no overscroll range, so overX and overY are dropped and the motion
        // stays within the min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }
}
