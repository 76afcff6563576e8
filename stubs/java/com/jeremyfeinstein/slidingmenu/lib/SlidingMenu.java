// Stand-in for the SlidingMenu library's SlidingMenu view (not served): a frame that holds the menu
// behind the activity's content and slides the content aside to show it, with the library's names
// for the members the app calls. Touch dragging is left out: the menu opens and closes through
// showMenu/showContent, and a tap on the uncovered content while the menu shows closes it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private final FrameLayout behind;
    private View content;
    private int behindOffset;
    private boolean menuShowing;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        behind.setVisibility(View.INVISIBLE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignored here; the library uses the mode to place the menu on the left, the right or both
     * sides.
     */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    /**
     * Dropped here; the library draws this shadow along the content's sliding edge.
     */
    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setFadeDegree(float degree) {
    }

    /** The part of the content that stays in view while the menu shows. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    /** Moves the activity's content view into this frame, above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored, and the content view's first child always moves, as in the
        // library's SLIDING_CONTENT; the library's SLIDING_WINDOW moves the whole window's
        // content, title bar included.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        content = parent.getChildAt(0);
        parent.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        behind.removeAllViews();
        View menu = LayoutInflater.from(getContext()).inflate(layoutId, behind, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.rightMargin = behindOffset;
        behind.addView(menu, params);
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public void showMenu() {
        menuShowing = true;
        behind.setVisibility(View.VISIBLE);
        content.animate().translationX(getWidth() - behindOffset).setDuration(250);
        if (openedListener != null) {
            openedListener.onOpened();
        }
    }

    public void showContent() {
        menuShowing = false;
        behind.setVisibility(View.INVISIBLE);
        content.animate().translationX(0).setDuration(250);
        if (closedListener != null) {
            closedListener.onClosed();
        }
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    /** This stand-in has no right-hand menu. */
    public boolean isSecondaryMenuShowing() {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (menuShowing && ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() > getWidth() - behindOffset) {
            showContent();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
