/*
 * Links SwipeGestureListener's left-swipe detection to a MyScrollView; onSwipeLeft consults that
 * view's leftSwipeListener field.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;

class MyScrollViewSwipeListener extends SwipeGestureListener {
    final MyScrollView scrollView;

    public MyScrollViewSwipeListener(MyScrollView scrollView, Context context) {
        super(context);
        this.scrollView = scrollView;
    }

    @Override
    public void onSwipeLeft() {
        if(scrollView.leftSwipeListener != null) {
        }
    }
}
