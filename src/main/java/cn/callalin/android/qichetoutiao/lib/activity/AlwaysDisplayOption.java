/*
 * Click handler for the option that always shows images. It saves that choice as the details image
 * mode, updates the settings label and closes the dialog.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.qichetoutiao.lib.ImageDownloadPolicy;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;

class AlwaysDisplayOption implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    AlwaysDisplayOption(SettingActivity settingActivity, Dialog dialog) {
        activity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The enum ordinal is stored, not the enum, so reordering ImageDownloadPolicy changes what
        // saved values mean.
        UserConfig.setDetailsImageShowMode(ImageDownloadPolicy.ALWAYS.ordinal());
        activity.imageShowTypeText.setText("一直显示");
        dialog.dismiss();
    }
}
