/*
 * A ViewPager that catches any exception from the standard touch handling, prints its stack trace
 * and reports the event as not intercepted or not handled.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

	public MyViewPager(Context context) {
		super(context); 
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean b = false;
		try { 
			b = super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When an exception is caught, b stays false, so the event is neither intercepted nor
		// consumed.
		return b;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean b = false;
		try { 
			b = super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}
	
}
