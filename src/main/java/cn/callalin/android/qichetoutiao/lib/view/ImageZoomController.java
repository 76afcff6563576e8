/*
 * Touches go to a tap detector and a MoveGestureDetector. Their drag, scale and fling callbacks
 * change scaleMatrix, and every change ends in updateMatrix, which recentres or clamps the image
 * and sets baseMatrix followed by scaleMatrix on the view. baseMatrix changes only in update. Zoom
 * animations and flings run as posted runnables; only the runnable stored in flingRunnable keeps
 * going, and a new touch cancels it.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Pinch, double-tap and drag zoom for one ImageView. The image is first fitted into the view
 * (baseMatrix); the user's zoom and pan live in scaleMatrix, and their product is set on the view
 * after every change, with the image kept inside the view (centred where it is smaller).
 * Double tap steps 1 -> 1.75 -> 3 -> 1 through ZoomRunnable; a fling scrolls with ScrollerCompat.
 */
public class ImageZoomController implements View.OnTouchListener, MoveGestureListener,
        GestureDetector.OnDoubleTapListener {
    /**
     * The limits are compared with getScale, which is the zoom on top of the fit, not the image's
     * pixel scale.
     */
    static final float MIN_SCALE = 1.0f;
    static final float MID_SCALE = 1.75f;
    static final float MAX_SCALE = 3.0f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    final Matrix scaleMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final MoveGestureDetector moveDetector;
    private final GestureDetector tapDetector;
    private OnViewTapListener viewTapListener;
    /**
     * The only fling allowed to continue; a FlingRunnable stops as soon as it is no longer this
     * one.
     */
    private FlingRunnable flingRunnable;

    public ImageZoomController(ImageView imageView) {
        this.imageView = imageView;
        // The image matrix is applied only with ScaleType.MATRIX, so without this setImageMatrix
        // would have no visible effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        moveDetector = MoveGestureDetector.create(imageView.getContext(), this);
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        tapDetector.setOnDoubleTapListener(this);
        // If the view has no size yet, the fit is done again later, because ScaleView calls update
        // from onSizeChanged.
        update();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    /**
     * The user's zoom on top of the fitted image: 1 when not zoomed.
     */
    public float getScale() {
        // Reads only scaleMatrix, so the base fit and translations do not affect it; onScale
        // always scales x and y by the same factor.
        scaleMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Fits the current drawable into the view again and drops the user's zoom; called when the
     * drawable or the view's size changes.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        // Reset first, so a missing drawable, or one that reports no intrinsic size (-1), leaves
        // the identity fit.
        baseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER scales uniformly until the whole image fits, then centres it; for example, a
            // 2000x1000 image in a 1000x1000 view becomes 1000x500, starting at y 250.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // Dropping scaleMatrix discards any zoom and pan, so a new drawable or size always starts
        // unzoomed.
        scaleMatrix.reset();
        updateMatrix();
    }

    /**
     * Keeps the image inside the view, then shows it with the combined matrix.
     */
    void updateMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0, dy = 0;
            int viewWidth = imageView.getWidth(), viewHeight = imageView.getHeight();
            // Narrower than the view, so centre it: in a view 1000 wide, an image 600 wide with
            // its left at 50 gives dx 150, moving left to 200.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into scaleMatrix itself, so it carries into later gestures.
            scaleMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        // The base fit comes first, then the user's transform in view coordinates; drawMatrix is a
        // shared field that the next call overwrites.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(scaleMatrix);
        return drawMatrix;
    }

    /**
     * Where the image is drawn in the view's coordinates, or null without a drawable.
     */
    RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The returned RectF is the shared displayRect, which the next call overwrites; callers
        // here read it before they call again.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A zoomed image takes the drag; the pager gets it back at the image's edge.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
            }
            if (flingRunnable != null) {
                // A finger down stops a running fling at once, and clearing the field makes a
                // stale FlingRunnable stop at its next step.
                flingRunnable.scroller.forceFinished(true);
                flingRunnable = null;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && getScale() < MIN_SCALE) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                v.post(new ZoomRunnable(this, getScale(), MIN_SCALE, rect.centerX(), rect.centerY()));
            }
        }
        // Both detectors see every event, the tap detector first; returning true keeps the rest of
        // the gesture coming to this listener.
        tapDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (moveDetector.isInProgress()) {
            return;
        }
        scaleMatrix.postTranslate(dx, dy);
        updateMatrix();
        RectF rect = getDisplayRect();
        ViewParent parent = imageView.getParent();
        // At scale 1 the fitted image is no wider than the view, so after clamping its left is at
        // least 0. A rightward drag then hands control back to the parent at once, and a leftward
        // drag does the same at the right edge.
        if (rect != null && parent != null && (rect.left >= 0 && dx > 0
                || rect.right <= imageView.getWidth() && dx < 0)) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // The limit is tested before the step: at 2.5, a factor of 1.4 is still applied and gives
        // 3.5, and after that only shrinking steps pass.
        if (getScale() < MAX_SCALE || scaleFactor < 1f) {
            // Scaling about the focus keeps the point under the fingers in place, and updateMatrix
            // then clamps the result.
            scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            updateMatrix();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        // Velocities are truncated to int, and the new runnable replaces any earlier one, which
        // then stops.
        flingRunnable = new FlingRunnable(rect, (int) velocityX, (int) velocityY);
        ViewPostCompat.postOnAnimation(imageView, flingRunnable);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = getScale();
        // For example, 1 goes to 1.75, 2 to 3, and 3.5 to 1, with the zoom centred on the tapped
        // point.
        float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
        imageView.post(new ZoomRunnable(this, scale, target, e.getX(), e.getY()));
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The detector confirms a single tap only after ruling out a double tap, so the listener
        // hears of it with a short delay.
        if (viewTapListener != null) {
            viewTapListener.onViewTap(imageView, e.getX(), e.getY());
        }
        return true;
    }

    /**
     * Scrolls a zoomed image on after the finger leaves; the velocities come negated from the
     * detector, so the scroller runs over the image's offset from the view's corner.
     */
    private class FlingRunnable implements Runnable {
        final ScrollerCompat scroller = ScrollerCompat.create(imageView.getContext());
        private int currentX, currentY;

        FlingRunnable(RectF rect, int velocityX, int velocityY) {
            // The scroller works in offsets: an image with its left at -100 starts at x 100. maxX
            // is how far the image overhangs the view, so 1500 wide in 1000 gives 500, and an
            // image no larger than the view gets 0.
            currentX = Math.round(-rect.left);
            currentY = Math.round(-rect.top);
            int maxX = Math.max(0, Math.round(rect.width() - imageView.getWidth()));
            int maxY = Math.max(0, Math.round(rect.height() - imageView.getHeight()));
            scroller.fling(currentX, currentY, velocityX, velocityY, 0, maxX, 0, maxY, 0, 0);
        }

        @Override
        public void run() {
            // Stops when the scroll is done, or once a touch or another fling has replaced this
            // runnable.
            if (flingRunnable == this && scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // When the offset grows the image moves left: currentX 100 and newX 130 post a
                // translation of -30.
                scaleMatrix.postTranslate(currentX - newX, currentY - newY);
                updateMatrix();
                currentX = newX;
                currentY = newY;
                ViewPostCompat.postOnAnimation(imageView, this);
            }
        }
    }
}
