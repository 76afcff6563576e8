/*
 * Click handler for the option that never shows images. It stores the NON policy ordinal as the
 * details image mode, sets the label and closes the dialog.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.qichetoutiao.lib.ImageDownloadPolicy;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;

class NoDisplayOption implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    NoDisplayOption(SettingActivity settingActivity, Dialog dialog) {
        activity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The ordinal, not the enum, is saved, so the order of ImageDownloadPolicy constants fixes
        // the stored value.
        UserConfig.setDetailsImageShowMode(ImageDownloadPolicy.NON.ordinal());
        activity.imageShowTypeText.setText("不显示");
        dialog.dismiss();
    }
}
