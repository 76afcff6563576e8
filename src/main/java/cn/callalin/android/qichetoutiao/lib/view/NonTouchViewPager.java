/*
 * The pager never takes a gesture from its children and does not consume touches itself.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager the user cannot swipe: pages change only through setCurrentItem.
 */
public class NonTouchViewPager extends ViewPager {

    public NonTouchViewPager(Context context) {
        super(context);
    }

    public NonTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves taps and scrolls inside a page to that page's own views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming lets touches that the pages leave unhandled pass on to the pager's parent.
        return false;
    }
}
