/*
 * Click handler for the option that shows images only on Wi-Fi. It stores the WIFI policy ordinal
 * as the details image mode, updates the label and closes the dialog.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.qichetoutiao.lib.ImageDownloadPolicy;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;

class WifiDisplayOption implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    WifiDisplayOption(SettingActivity settingActivity, Dialog dialog) {
        activity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The ordinal is stored, so the position of WIFI within ImageDownloadPolicy determines the
        // saved number.
        UserConfig.setDetailsImageShowMode(ImageDownloadPolicy.WIFI.ordinal());
        activity.imageShowTypeText.setText("只在WIFI下显示");
        dialog.dismiss();
    }
}
