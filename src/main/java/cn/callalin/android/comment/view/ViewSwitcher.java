/*
 * Shows one child at a time, in the manner of the platform ViewSwitcher. setDisplayedChild wraps
 * the index into range, and showChild makes that child visible and hides every other one, with in
 * and out animations when they are set. setFactory adds two children from a ViewProvider.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * 模仿{@link android.widget.ViewSwitcher}
 */
public class ViewSwitcher extends FrameLayout{

    ViewProvider factory;
    /**
     * Starts false and is only ever set to false, so showChild(int) always requests animation.
     */
    private boolean firstDisplay;
    private boolean alwaysAnimate;
    private Animation inAnimation;
    private Animation outAnimation;
    private int currentChild;

    public ViewSwitcher(Context context) {
        super(context);
    }

    public ViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //添加view
    private View makeView(){
        // The provider's view keeps its own layout params, which must then be FrameLayout params;
        // a view without any gets match-parent width and wrap-content height.
        View view=factory.getView();
        ViewGroup.LayoutParams params=view.getLayoutParams();
        FrameLayout.LayoutParams lp;
        if(params==null){
            lp=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }else{
            lp=(FrameLayout.LayoutParams) params;
        }
        addView(view,lp);
        return view;
    }
    void showChild(int whichChild){
        // Animation is requested when this is not the first display or when alwaysAnimate is set.
        showChild(whichChild, !firstDisplay||alwaysAnimate);
    }

    void showChild(int child, boolean animate){
        int count=getChildCount();
        for(int i=0;i<count;i++){
            View view=getChildAt(i);
            if(i==child){
                if(animate&&inAnimation!=null)
                    view.startAnimation(inAnimation);
                view.setVisibility(View.VISIBLE);
                firstDisplay=false;
            }else{
                // An outgoing child runs the out-animation only if it was visible; otherwise any
                // leftover in-animation is cleared.
                if(animate&&outAnimation!=null&&view.getVisibility()==View.VISIBLE){
                    view.startAnimation(outAnimation);
                }else if(view.getAnimation()==inAnimation){
                    view.clearAnimation();
                }
                view.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void addView(View child, int index,
                        android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    public View getNextView(){
        // Returns child 1 while child 0 is current, and child 0 for any other index.
        int which=currentChild==0?1:0;
       return getChildAt(which);
    }

    /**
     *设置将要显示的View
     */
    public void setDisplayedChild(int whichChild){
        currentChild=whichChild;
        // Out-of-range indices wrap around; for example, with 4 children, 4 becomes 0 and -1
        // becomes 3.
        if(whichChild>=getChildCount())
            currentChild=0;
        else if(whichChild<0){
            currentChild=getChildCount()-1;
        }
        // Focus is checked before switching, because hiding the focused child loses it. If a child
        // had focus, focus is then moved forward.
        boolean hasFocus=getFocusedChild()!=null;
        showChild(currentChild);
        if(hasFocus){
            requestFocus(FOCUS_FORWARD);
        }
    }

    public void setFactory(ViewProvider factory) {
        this.factory = factory;
        //添加两个View
        makeView();
        makeView();
    }

}
