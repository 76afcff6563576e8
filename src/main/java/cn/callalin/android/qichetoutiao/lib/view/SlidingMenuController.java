/*
 * Builds a SlidingMenu for an activity. createMenu sets the mode, touch mode, left shadow, behind
 * offset and a 0.35 fade, then attaches the menu to the activity. It also sets the menu layout and
 * registers opened and closed listeners that hold this controller.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.app.Activity;
import android.view.View;

import cn.callalin.android.qichetoutiao.lib.DimenResources;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingMenuController implements View.OnClickListener {

    private final Activity activity;

    public SlidingMenuController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null until createMenu runs; each call builds a new menu, replaces this reference and returns
     * that same instance.
     */
    private SlidingMenu menu;

    public SlidingMenu createMenu() {
        menu = new SlidingMenu(activity);
        menu.setMode(0);
        // 设置触摸屏幕的模式
        menu.setTouchModeAbove(0);
        menu.setShadowWidthRes(DimenResources.shadow_width);
        menu.setShadowDrawable(DrawableRes.toutiao__shadowleft);

        // 设置滑动菜单视图的宽度
        menu.setBehindOffsetRes(DimenResources.sliding_menu_offset);
        // 设置渐入渐出效果的值
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(activity, 1);
        // 为侧滑菜单设置布局
        menu.setMenu(LayoutRes.toutiao__left_sliding_fragment);
        menu.setOnOpenedListener(new SlidingMenuOpenedListener(this));
        menu.setOnClosedListener(new SlidingMenuClosedListener(this));
        return menu;
    }

    @Override
    public void onClick(View view) {

    }
}
