/*
 * Turns a single pointer's MotionEvents into drag and fling callbacks. A down resets state and
 * starts a VelocityTracker. Moves become onDrag deltas once travel from the down point reaches the
 * touch slop. An up after dragging reports a fling if either velocity reaches the system minimum.
 * Subclasses change which pointer is read by overriding getEventX and getEventY.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class SingleTouchMoveDetector extends MoveGestureDetector {
    /**
     * Non-null only between a down and the following up or cancel, both of which recycle it.
     */
    private VelocityTracker velocityTracker;
    private boolean isDragging;

    /**
     * Last reported drag point, or the down point before dragging starts; package-visible so the
     * multi-touch subclass can reset it.
     */
    float lastX;
    float lastY;
    final float touchSlop;
    final float minFlingVelocity;

    public SingleTouchMoveDetector(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);

        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean isInProgress() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }

                lastX = getEventX(event);
                lastY = getEventY(event);
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float x = getEventX(event);
                float y = getEventY(event);
                float dx = x - lastX;
                float dy = y - lastY;

                if (!isDragging) {
                    // Until dragging starts, lastX/lastY stay at the down point, so travel is
                    // measured from there. For example, dx 6 and dy 8 give 10 px, which starts a
                    // drag when touchSlop is 10 or less, and that whole move becomes the first
                    // onDrag delta.
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    // listener is dereferenced without a check, so it must have been set, as
                    // create does.
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        // Only moves made while dragging are added, so the velocity reflects the
                        // drag itself.
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getEventX(event);
                        lastY = getEventY(event);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(event);
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity is greater than minVelocity, call
                        // listener
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Velocities are passed negated: a finger moving right at 1500 px/s is
                            // reported as velocityX -1500.
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            }
            default:
                break;
        }
		// Every event is reported as consumed, whatever its action.
		return true;
    }

    float getEventX(MotionEvent event) {
        return event.getX();
    }

    float getEventY(MotionEvent event) {
        return event.getY();
    }
}
