/*
 * Owns one ImageZoomController for its whole life and calls update whenever the drawable or the
 * size changes, so the fit and zoom restart for the new image or bounds.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView the user can zoom (pinch, double tap) and pan, through ImageZoomController. A tap
 * goes to the listener set with setOnViewTapListener.
 */
public class ScaleView extends ImageView {
    private final ImageZoomController controller;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new ImageZoomController(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        controller.setOnViewTapListener(listener);
    }

    /**
     * The super constructor may set a drawable before the controller exists, hence the check.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (controller != null) {
            controller.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The image is fitted again after a resource change, as after a drawable change, with the
        // null check for the same reason.
        if (controller != null) {
            controller.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // No null check is needed, since size changes come from layout after the constructor has
        // set controller; the refit drops any zoom.
        controller.update();
    }
}
