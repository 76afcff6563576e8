/*
 * Caches the child views of one inflated list row, so CarListAdapter can rebind a recycled row
 * without repeating findViewById lookups.
 */
package cn.callalin.android.select.car.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class CarItemViewHolder {
    public View letterBackground;
    public TextView letterText;
    public TextView brandText;
    public ImageView logoImage;
    public ImageView arrowImage;
    public Button addButton;
    public Button resultButton;
}
