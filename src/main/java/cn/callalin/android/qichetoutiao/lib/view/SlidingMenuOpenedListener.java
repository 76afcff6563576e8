/*
 * Open callback that SlidingMenuController.createMenu registers on its SlidingMenu, keeping a
 * reference back to that controller.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenedListener;

class SlidingMenuOpenedListener implements OnOpenedListener {

    final SlidingMenuController controller;

    SlidingMenuOpenedListener(SlidingMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onOpened() {
    }
}
