/*
 * Lets the user press a grid item and drag a translucent snapshot of it, shown in a WindowManager
 * overlay, across other items; the adapter is asked to move the item at each new target. On down,
 * dispatchTouchEvent records the pressed position, a bitmap copy and the offsets, then posts a
 * delayed long-press runnable; in edit mode a short move posts the drag-start runnable instead.
 * While `dragging` is set and the overlay exists, onTouchEvent moves the overlay, tries a swap and
 * posts auto-scroll on each move, and ends the drag on up or cancel. Package-private fields
 * (handler, vibrator, dragBitmap, dragging, positions) are shared with the runnable and listener
 * classes built with this view.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import cn.callalin.android.core.utils.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * Grid whose items can be long-pressed and dragged to swap places. The adapter must implement
 * DragGridAdapter. Positions in specialItems can neither start a drag nor be a drop target.
 */
public class DragGridView extends GridView {

	public DragGridView(Context context) {
		this(context, null);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// The context must be an Activity, because getStatusBarHeight casts it to one.
		statusBarHeight = getStatusBarHeight(context);
		// If no column count has been set by now, onMeasure works one out on each pass.
		if (!numColumnsSet) {
			numColumns = AUTO_FIT;
		}

	}

	private int absDiff(int i, int j) {
		return Math.abs(j - i);
	}

	/**
	 * Uses the top of the window's visible frame. When that is 0, it reads the internal
	 * status_bar_height dimension by reflection; if that fails, the result stays 0.
	 */
	private static int getStatusBarHeight(Context context) {
		Rect frame = new Rect();
		((Activity) context).getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		if (0 == statusBarHeight) {
			int status_bar_height;
			try {
				Class<?> clazz = Class.forName("com.android.internal.R$dimen");
				Object object = clazz.newInstance();
				status_bar_height = Integer.parseInt(clazz
						.getField("status_bar_height").get(object).toString());
				statusBarHeight = context.getResources()
						.getDimensionPixelSize(status_bar_height);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	/**
	 * Both axes run together, so a view can be slid from an offset cell back to its laid-out place
	 * at 0.
	 */
	private com.nineoldandroids.animation.AnimatorSet createTranslateAnimator(View view, float fromX,
			float toX, float fromY, float toY) {
		com.nineoldandroids.animation.ObjectAnimator translateX = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationX",
				new float[] { fromX, toX });
		com.nineoldandroids.animation.ObjectAnimator translateY = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY",
				new float[] { fromY, toY });
		com.nineoldandroids.animation.AnimatorSet animSetXY = new com.nineoldandroids.animation.AnimatorSet();
		animSetXY.playTogether(translateX, translateY);
		return animSetXY;
	}

	/**
	 * Places the overlay so the touch point keeps the same spot inside the snapshot. Example: down
	 * at (150,300) on an item whose top-left is (100,250) gives offsets (50,50); with a raw offset
	 * of (0,200) and a 50 px status bar, y = 300-50+200-50 = 400. The NOT_TOUCHABLE flag lets
	 * touches keep reaching the grid.
	 */
	void showDragView(Bitmap dragBitmap, int x, int y) {
		windowParams = new WindowManager.LayoutParams();
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = x - pointOffsetX + pointRawOffsetX;
		windowParams.y = y - pointOffsetY + pointRawOffsetY - statusBarHeight;
		windowParams.alpha = 0.55f;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		dragImageView = new ImageView(getContext());
		dragImageView.setImageBitmap(dragBitmap);
		windowManager.addView(dragImageView, windowParams);
	}

	/**
	 * False when no special positions are set.
	 */
	private boolean isSpecialItem(int position) {
		boolean flag = false;
		int[] arr = getSpecialItemPosition();
		if (arr != null) {
			for (int i = 0; i < getSpecialItemPosition().length; i++) {
				if (arr[i] == position){
					return true;
				}
			}
		}

		return flag;
	}
 
	/**
	 * Compares against the view's bounds in its parent, with edges inclusive, so x and y must be
	 * grid-relative like MotionEvent.getX. A null view counts as outside.
	 */
	private boolean isTouchInView(View view, int x, int y) {

		boolean flag = false;
		if (view != null) {
			int left = view.getLeft();
			int right = view.getLeft() + view.getWidth();
			int top = view.getTop();
			int bottom = view.getTop() + view.getHeight();
			if (x >= left && x <= right && y >= top && y <= bottom)
				flag = true;
		}
		return flag;
	}

	private void onDragMove(int x, int y) {
		// The same placement formula as showDragView, so the snapshot follows the finger without
		// jumping.
		windowParams.x = x - pointOffsetX + pointRawOffsetX;
		windowParams.y = y - pointOffsetY + pointRawOffsetY - statusBarHeight;
		windowManager.updateViewLayout(dragImageView, windowParams);
		handleDragSwap(x, y);
		handler.post(autoScrollRunnable);
	}

	/**
	 * Nothing happens over special positions, gaps between items, the current position, or while
	 * enableSwap is false.
	 */
	private void handleDragSwap(int x, int y) {
		int position = pointToPosition(x, y);
		if (specialItems != null){
	 
			for (int i = 0; i < specialItems.length; i++){
				if (position == specialItems[i]) {
					return;
				}
			}
		}
		if (position != dragPosition && position != INVALID_POSITION
				&& enableSwap) {

			dragAdapter.onItemMoved(dragPosition, position);
			dragAdapter.onDragPositionChanged(position);
			// The listener is registered after the adapter has changed, so it runs before the next
			// draw, when the new layout exists, and it is given the target position.
			ViewTreeObserver obs = getViewTreeObserver();
			obs.addOnPreDrawListener(new PreDrawPositionListener(this, obs,
					position));
		}
	}

	private boolean isEditModel() {
		return editModel;
	}

	/**
	 * Has no effect if no overlay exists, so endDrag can run more than once.
	 */
	private void removeDragView() {
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	public void recycleDragBitmap() {
		if (dragBitmap != null && !dragBitmap.isRecycled()) {
			dragBitmap.recycle();
			dragBitmap = null;
		}
	}

	private Runnable longPressRunnable = new VibrateDragRunnable(this);

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			// A down on empty space or on a special item sets up no drag and is passed straight to
			// the grid.
			dragPosition = pointToPosition(downX, downY);
			if (dragPosition == INVALID_POSITION || isSpecialItem(dragPosition)) {
				return super.dispatchTouchEvent(ev);
			}

			// Fires after dragResponseMs, unless an up, a cancel or leaving the item removes it
			// first.
			handler.postDelayed(longPressRunnable, dragResponseMs);
			// Child views are indexed from the first visible position, so position 7 with 4
			// on-screen-first is child 3.
			dragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
			pointOffsetY = downY - dragItemView.getTop();
			pointOffsetX = downX - dragItemView.getLeft();
			pointRawOffsetY = (int) (ev.getRawY() - downY);
			pointRawOffsetX = (int) (ev.getRawX() - downX);
			// The top and bottom fifths of the grid; a 1000 px grid gives 200 and 800.
			topScrollBoundary = getHeight() / 5;
			bottomScrollBoundary = getHeight() * 4 / 5;
			dragItemView.setDrawingCacheEnabled(true);
			// The bitmap is copied before the cache is destroyed, so the snapshot outlives the
			// cache.
			dragBitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());
			dragItemView.destroyDrawingCache();
			break;
		}
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) ev.getX();
			int moveY = (int) ev.getY();
			if (isEditModel() && dragImageView == null) {
				// In edit mode, a move of more than 20 px on either axis starts the drag without
				// waiting for the long press.
				if (absDiff(downX, moveX) > 20 || absDiff(downY, moveY) > 20) {
					handler.post(dragStartRunnable);
				}
			}
			// Leaving the pressed item's bounds cancels a drag that has not started yet.
			if (!isTouchInView(dragItemView, moveX, moveY)) {
				handler.removeCallbacks(longPressRunnable);
				handler.removeCallbacks(dragStartRunnable);
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Nothing queued may fire after the finger lifts or the gesture is cancelled.
			handler.removeCallbacks(longPressRunnable);
			handler.removeCallbacks(autoScrollRunnable);
			handler.removeCallbacks(dragStartRunnable);
			break;
		}
		// Every event still reaches GridView, including the downs used for drag set-up.
		return super.dispatchTouchEvent(ev);
	}

	public void endDrag() {
		stopDrag();
		dragging = false;
	}

	Handler handler = new Handler();
	private WindowManager windowManager;
	Vibrator vibrator;
	private WindowManager.LayoutParams windowParams;
	private ImageView dragImageView;
	private int statusBarHeight;
	private int pointOffsetX;
	private int pointOffsetY;
	private int pointRawOffsetX;
	private int pointRawOffsetY;
	DragGridAdapter dragAdapter;
	boolean editModel;

	public int[] getSpecialItemPosition() {

		return specialItems;
	}

	/**
	 * A null array is ignored with a warning, and any earlier array stays in place.
	 */
	public void setSpecialItemPosition(int[] ps) {
		
		if(ps == null){
			  Logger.warn("DragGridView", "SpecialItemPosition is null. You must give correct value");
		}else{
			specialItems = ps;
		}
		
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Calculate number of columns to fit on screen if needed
		if (numColumns == AUTO_FIT) {
			if (columnWidth > 0) {
				int requestedWidth = MeasureSpec.getSize(widthMeasureSpec)
						- getPaddingLeft() - getPaddingRight();
				int autoNumColumns = Math.max(requestedWidth / columnWidth, 0);
				if (autoNumColumns > 0) {
					for (; autoNumColumns != 1; autoNumColumns--) {
						int totalWidth = columnWidth * autoNumColumns
								+ (autoNumColumns - 1) * horizontalSpacing;
						if (totalWidth <= requestedWidth) {
							break;
						}
					}
					numColumns = autoNumColumns;
				} else {
					numColumns = 1;
				}
			} else {
				numColumns = 2;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	Bitmap dragBitmap;
	/**
	 * One second by default; it can be changed with setDragResponseMS.
	 */
	private long dragResponseMs = 1000;
	boolean dragging = false;
	private View dragItemView = null;
	private int columnWidth;
	private boolean numColumnsSet;
	private int numColumns;

	int dragPosition;
	int downX;
	int downY;
	private int horizontalSpacing;
	private int moveX;
	int moveY;
	boolean enableSwap = true;

	int topScrollBoundary;
	int bottomScrollBoundary;
	private int[] specialItems;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean flag = true;
		// While a drag is shown, moves are consumed here, so the grid does not scroll; up or cancel
		// ends the drag.
		if (dragging && null != dragImageView) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				moveX = (int) ev.getX();
				moveY = (int) ev.getY();
				onDragMove(moveX, moveY);
				break;

			case MotionEvent.ACTION_UP:
				endDrag();
				break;

			case MotionEvent.ACTION_CANCEL:
				endDrag();
				break;

			default:
				break;
			}

		} else {
			// With no drag showing, the grid handles the event normally, including scrolling.
			flag = super.onTouchEvent(ev);
		}

		return flag;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The adapter is attached before the type check, so a rejected adapter, or null, is
		// already set when the exception is thrown.
		super.setAdapter(adapter);
		if (adapter instanceof DragGridAdapter) {
			dragAdapter = (DragGridAdapter) adapter;
		} else {
			throw new IllegalStateException(
					"the adapter must be implements DragGridAdapter");
		}

	}

	@Override
	public void setColumnWidth(int columnWidth) {
		super.setColumnWidth(columnWidth);
		// Kept so onMeasure can compute the automatic column count.
		this.columnWidth = columnWidth;
	}

	public void setDragResponseMS(long dragResponseMs) {
		this.dragResponseMs = dragResponseMs;
	}

	public void setEditModel(boolean editModel) {
		this.editModel = editModel;
	}

	@Override
	public void setHorizontalSpacing(int horizontalSpacing) {
		super.setHorizontalSpacing(horizontalSpacing);
		// Kept for the width sum in onMeasure.
		this.horizontalSpacing = horizontalSpacing;
	}

	@Override
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		// Marks the count as explicit, so onMeasure no longer replaces it.
		numColumnsSet = true;
		this.numColumns = numColumns;
	}

	private Runnable dragStartRunnable = new DragStartRunnable(this);

	Runnable autoScrollRunnable = new AutoScrollRunnable(this);

	/**
	 * After an item moves from fromPosition to toPosition, each view in between has shifted by one
	 * cell; each one is animated from its old cell back to its place. Forward, index i came from
	 * i+1: from the right, or, at a row's last column, from the start of the next row. Example
	 * with 4 columns, from 1 to 5: i=1,2,4 start at +width, and i=3 starts at -3*width, +height.
	 * Backward, index i came from i-1, and column 0 starts at +(n-1)*width, -height.
	 */
	final void animateReorder(int fromPosition, int toPosition) {

		// 交换动画

		List animList = new LinkedList();
		final boolean forward = toPosition > fromPosition;

		if (forward){
			
			for (int i = fromPosition; i < toPosition; i++) {
				View nextView = getChildAt(i
						- getFirstVisiblePosition());
				System.out.println( i);
				if (((i+1) % numColumns) == 0) {
					 
					  animList.add(createTranslateAnimator(nextView, -nextView.getWidth() * (numColumns - 1), 0,nextView.getHeight(), 0));
					}else{
						 
						  animList.add(createTranslateAnimator(nextView,
									nextView.getWidth(), 0, 0, 0));
					}
			}
			 
		}else{
			
			for (int i = fromPosition; i > toPosition; i--) {
				
				View nextView = getChildAt(i
						- getFirstVisiblePosition());
				if (((i +numColumns) % numColumns) == 0) {
					 
					  animList.add(createTranslateAnimator(nextView, nextView.getWidth() *  (numColumns - 1), 0,-nextView.getHeight(), 0));
					}else{
						 
						  animList.add(createTranslateAnimator(nextView,
									-nextView.getWidth(), 0, 0, 0));
					}
			}
			
		}
		
		

		
		// All the slides run together for 300 ms with ease-in-out, and DragAnimatorListener is
		// told of their progress.
		com.nineoldandroids.animation.AnimatorSet animSet = new com.nineoldandroids.animation.AnimatorSet();
		animSet.playTogether(animList);
		animSet.setDuration(300L);
		Interpolator interpolator = new AccelerateDecelerateInterpolator();
		animSet.setInterpolator(interpolator);
		animSet.addListener(new DragAnimatorListener(this));
		animSet.start();
	}
	/**
	 * Shows the item at dragPosition again, clears the adapter's drag position with
	 * INVALID_POSITION and removes the overlay.
	 */
	private void stopDrag() {
		View view = getChildAt(dragPosition - getFirstVisiblePosition());
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		dragAdapter.onDragPositionChanged(INVALID_POSITION);
		removeDragView();
	}

}
