package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.qichetoutiao.lib.TextSize;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;

class MiddleFontListener implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    MiddleFontListener(SettingActivity settingActivity, Dialog dialog) {
        activity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // lastSelection is set first because the copy below reads it as the CSS name; the
        // current day or night theme is kept.
        activity.lastSelection = activity.settingsHelper.getThemeCssName(
                UserConfig.getDetailsNightMode(), TextSize.MIDDLE.ordinal());
        // Stores the TextSize ordinal, so the enum order must stay stable.
        UserConfig.setDetailsTextSize(TextSize.MIDDLE.ordinal());
        activity.settingsHelper.copyCssFromAssets(activity, activity.lastSelection);
        activity.fontSizeText.setText("中");
        dialog.dismiss();
    }

}
