/*
 * Version-neutral fling scroller: create returns an OverScroller-backed implementation from API 9
 * and a Scroller-backed one below. It follows Scroller's model: fling starts motion,
 * computeScrollOffset advances it and reports whether it is still running, and getCurrX/getCurrY
 * read the position.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.os.Build;

public abstract class ScrollerCompat {

    public static ScrollerCompat create(Context context) {
        if (Build.VERSION.SDK_INT < 9) {
            return new ScrollerCompatImplBase(context);
        } else {
            return new ScrollerCompatImplGingerbread(context);
        }
    }

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean computeScrollOffset();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
