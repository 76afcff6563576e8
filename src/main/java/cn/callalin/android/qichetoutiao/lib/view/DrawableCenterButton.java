/*
 * Centres the button's text together with its left, right or bottom compound drawable, which would
 * otherwise sit at an edge. It measures text width plus drawable width plus drawable padding, sets
 * the right padding to the space left over, and shifts the canvas by half of it. Example: width
 * 400, text 120, drawable 40 and padding 10 give a body of 170, a right padding of 230 and a shift
 * of 115. The top drawable is not considered, and when several drawables are set, each block
 * resets the padding and the shifts add up.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class DrawableCenterButton extends Button {
	  public DrawableCenterButton(Context context) {
	    super(context);
	  }

	  public DrawableCenterButton(Context context, AttributeSet attrs) {
	    super(context, attrs);
	  }

	  public DrawableCenterButton(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	  }

	  @Override
	  protected void onDraw(Canvas canvas) {
	    Drawable[] drawables = getCompoundDrawables();
	    if (drawables != null) {
	      Drawable drawableLeft = drawables[0];
	      Drawable drawableRight = drawables[2];
	      Drawable drawableBottom = drawables[3];
	      
	      if (drawableLeft != null) {
	        float textWidth = getPaint().measureText(getText().toString());
	        int drawablePadding = getCompoundDrawablePadding();
	        int drawableWidth = drawableLeft.getIntrinsicWidth();
	        float bodyWidth = textWidth + drawableWidth + drawablePadding;
	        setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
	        canvas.translate((getWidth() - bodyWidth) / 2, 0);

	      }
	      
	      if (drawableRight != null) {
		        float textWidth = getPaint().measureText(getText().toString());
		        int drawablePadding = getCompoundDrawablePadding();
		        int drawableWidth = drawableRight.getIntrinsicWidth();
		        float bodyWidth = textWidth + drawableWidth + drawablePadding;
		        setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
		        canvas.translate((getWidth() - bodyWidth) / 2, 0);
		      }
	      
	      if (drawableBottom != null) {
		        float textWidth = getPaint().measureText(getText().toString());
		        int drawablePadding = getCompoundDrawablePadding();
		        int drawableWidth = drawableBottom.getIntrinsicWidth();
		        float bodyWidth = textWidth + drawableWidth + drawablePadding;
		        setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
		        canvas.translate((getWidth() - bodyWidth) / 2, 0);
		      }
	    }
	    super.onDraw(canvas);
	  }
}
