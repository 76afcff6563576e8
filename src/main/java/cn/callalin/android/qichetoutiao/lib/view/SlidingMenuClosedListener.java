/*
 * Close callback that SlidingMenuController.createMenu registers on its SlidingMenu, keeping a
 * reference back to that controller.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnClosedListener;

class SlidingMenuClosedListener implements OnClosedListener {

    final SlidingMenuController controller;

    SlidingMenuClosedListener(SlidingMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onClosed() {
    }
}
