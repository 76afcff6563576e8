/*
 * Applies the night mode switch in the article settings dialog. It stores the choice, copies the
 * CSS for that mode and the stored text size, re-themes the activity, reloads the page style and
 * closes the dialog. It then sends a click statistic and sets the app-wide skin type to 1 when
 * checked and 0 otherwise.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Dialog;
import android.widget.CompoundButton;

import cn.callalin.android.qichetoutiao.lib.skin.SkinManager;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;

class NightModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NewsDetailsActivity activity;
    final Dialog dialog;

    NightModeCheckedListener(NewsDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Saved first, because getThemeCssName is given the night mode read back from UserConfig.
        UserConfig.setDetailsNightMode(checked);
        String cssName = activity.newsManager.getThemeCssName(UserConfig.getDetailsNightMode(),
                UserConfig.getDetailsTextSize());
        activity.newsManager.copyCssFromAssets(activity, cssName);
        activity.applyTheme();
        activity.evaluateJavascript("reloadStyle()");
        dialog.dismiss();

        int skinType = checked ? 1 : 0;
        NewsUtils.sendToutiaoClick(activity, "文章详情页-输入框-夜间模式");
        SkinManager.getInstance(activity).setSkinType(skinType);
    }
}
