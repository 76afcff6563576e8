/*
 * Touch listener that detects leftward swipes and calls the abstract onSwipeLeft. onTouch feeds
 * each event to a GestureDetector that calls back into this object, and onFling applies the
 * distance, drift and speed thresholds.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.callalin.android.core.utils.StringUtils;

/**
 * 手势类
 * 
 */
public abstract class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
	private int minSwipeDistance = 50;
	private int maxVerticalDistance = 70;
	private int minSwipeVelocity = 200;
	private GestureDetector gestureDetector;

	public SwipeGestureListener(Context context) {
		this.gestureDetector = new GestureDetector(context, this);
	}

	public boolean onTouch(View view, MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		
		// Returning false leaves the event unconsumed, so the view this is attached to still
		// handles it normally.
		return false;
	}

	public abstract void onSwipeLeft();


	@Override
	public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY) {
		// A left swipe needs over 50 dp of leftward travel, under 70 dp of vertical drift and over
		// 200 px/s horizontal speed. Distances are converted with StringUtils.dip2px.
		if (firstEvent != null && secondEvent != null && (firstEvent.getX() - secondEvent.getX()) > StringUtils.dip2px(minSwipeDistance) && Math.abs(firstEvent.getY() - secondEvent.getY()) < StringUtils.dip2px(maxVerticalDistance) && Math.abs(velocityX) > minSwipeVelocity) {
			onSwipeLeft();
		}

		// The fling is never reported as consumed, whether or not a swipe fired.
		return false;
	}
}
