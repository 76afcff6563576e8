/*
 * Handles the night mode check box on the main screen. It labels the box with the mode a further
 * tap would switch to and records the click. It then saves the night flag, switches the skin type
 * and reapplies the theme.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.widget.CompoundButton;

import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.skin.SkinManager;

class NightModeListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    NightModeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type;
        if (isChecked) {
            activity.cbNightMode.setText("日间");
            // Skin type 1 goes with the checked (night) state and 0 with the unchecked (day)
            // state.
            type = 1;
            NewsUtils.sendToutiaoClick(activity, "左侧工具栏8-夜间模式");
        } else {
            activity.cbNightMode.setText("夜间");
            type = 0;
            NewsUtils.sendToutiaoClick(activity, "左侧工具栏7-日间模式");
        }
        UserConfig.setDetailsNightMode(isChecked);
        SkinManager.getInstance(activity).setSkinType(type);
        // setTheme comes after setSkinType so that getThemeResId returns the id for the new skin
        // before applyTheme redraws.
        activity.setTheme(SkinManager.getInstance(activity).getThemeResId());
        activity.applyTheme();
    }
}
