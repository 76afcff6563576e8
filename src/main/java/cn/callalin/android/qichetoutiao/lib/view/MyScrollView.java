/*
 * A ScrollView that reports reaching the bottom, leftward swipes and height changes to optional
 * listeners, any of which may be null. onInterceptTouchEvent records the down point, and
 * onTouchEvent measures the swipe against it on up. Requests to bring a child's rectangle on
 * screen are answered with a zero delta, so they never scroll the view.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	ActionListener leftSwipeListener;
	SimpleEventListener onScrollListener;
	private ToggleListener notifyListener;
	private OnSizeChangedListener onSizeChangedListener;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLongClickable(true);
		// Besides the swipe check in onTouchEvent, a separate touch listener is attached here.
		this.setOnTouchListener(new MyScrollViewSwipeListener(this, context));
	}
	
	private float downX;
	private float downY;
	/**
	 * True once the scroll offset reaches content height minus view height; for 2000 px of content
	 * in an 800 px view, that is from 1200. False with no child.
	 */
	protected boolean isAtBottom() {
		View contentView = getChildAt(0);
		return (contentView != null && getScrollY() >= (contentView.getHeight() - getHeight()));
	}

	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Runs on every scroll change, so the listener gets true once the visible bottom reaches
		// the scroll range, and false on each change above it.
		if (getHeight() + t >= computeVerticalScrollRange()) {
			if (notifyListener != null) {
				notifyListener.onToggle(true);
			}
		} else {
			if (notifyListener != null) {
				notifyListener.onToggle(false);
			}
		}

		// This can fire again on each scroll change made while at the bottom.
		if (isAtBottom() && onScrollListener != null) {
			onScrollListener.onEvent();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// An old height of 0 is the first layout, so no start or end is reported. Shrinking
		// reports onShrink and growing reports onGrow; onSizeChanged is always called.
		if (oldh != 0) {
			if (h < oldh && onSizeChangedListener != null) {
				onSizeChangedListener.onShrink();
			}
			
			if (h > oldh && onSizeChangedListener != null) {
				onSizeChangedListener.onGrow();
			}
		}
		if (onSizeChangedListener != null) {
			onSizeChangedListener.onSizeChanged(this, w, h, oldw, oldh);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// moveX is positive when the finger moved left.
			int moveX = (int) (downX - event.getX());
			int moveY = (int) Math.abs(downY - event.getY());
			// A mostly horizontal leftward swipe triggers the action listener, when one is set
			if ( moveX > 100 && moveY < 70 && leftSwipeListener != null) {
				leftSwipeListener.onAction();
			}
			break;
		}
		return super.onTouchEvent(event);
	}
 
	public void setLeftSwipeListener(ActionListener leftSwipeListener) {
		this.leftSwipeListener = leftSwipeListener;
	}
	
	public void setNotifyListener(ToggleListener listener) {
		this.notifyListener = listener;
	}

	public void setOnScrollListener(SimpleEventListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	public void setOnSizeChangedListener(OnSizeChangedListener onSizeChangedListener) {
		this.onSizeChangedListener = onSizeChangedListener;
	}

}
