/*
 * Night mode switch on the settings screen. It saves the night flag, builds the details CSS name
 * from that flag and the saved text size, and copies the CSS from the assets. It then reapplies
 * the theme and sets the skin type.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.widget.CompoundButton;

import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.data.ArticleHelper;
import cn.callalin.android.qichetoutiao.lib.skin.SkinManager;

class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingCheckListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag is saved first because the CSS name below is built from the stored value read
        // back through getDetailsNightMode.
        UserConfig.setDetailsNightMode(isChecked);

        ArticleHelper helper = new ArticleHelper();
        String css = helper.getThemeCssName(UserConfig.getDetailsNightMode(), UserConfig.getDetailsTextSize());
        // The CSS is copied before applyTheme so the refreshed views use the new theme file.
        helper.copyCssFromAssets(activity, css);
        activity.applyTheme();
        // Skin type 1 goes with checked (night) and 0 with unchecked.
        SkinManager.getInstance(activity).setSkinType(isChecked ? 1 : 0);
    }
}
