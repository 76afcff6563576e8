/*
 * ScrollerCompat for API 9 and later that forwards each call to an android.widget.OverScroller
 * built from the given context.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
class ScrollerCompatImplGingerbread extends ScrollerCompat {
    private OverScroller scroller;

    public ScrollerCompatImplGingerbread(Context context) {
        this.scroller = new OverScroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY pass through as the overfling range, letting the fling run past the min
        // and max bounds by up to that many pixels before settling back.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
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
