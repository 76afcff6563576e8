/*
 * Applies a font size chosen in the settings radio group. It maps the checked button to a TextSize
 * ordinal, sends a click statistic, and copies the CSS matching the stored night mode and that
 * size from assets. It then stores the size and asks the page to reload its style. A
 * FontSizeReloadRunnable is posted 200 ms later, and the dialog is closed.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Dialog;
import android.widget.RadioGroup;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.qichetoutiao.lib.TextSize;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;

class FontSizeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NewsDetailsActivity activity;
    final Dialog dialog;

    FontSizeCheckedListener(NewsDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        int textSize;
        if (id == ViewIds.news_setting_rb_small) {
            textSize = TextSize.SMALL.ordinal();
            NewsUtils.sendToutiaoClick(activity, "文章详情页-输入框-字体小");
        } else if (id == ViewIds.news_setting_rb_medium) {
            textSize = TextSize.MIDDLE.ordinal();
            NewsUtils.sendToutiaoClick(activity, "文章详情页-输入框-字体中");
        } else if (id == ViewIds.news_setting_rb_big) {
            textSize = TextSize.BIG.ordinal();
            NewsUtils.sendToutiaoClick(activity, "文章详情页-输入框-字体大");
        } else {
            textSize = TextSize.BIGGER.ordinal();
            NewsUtils.sendToutiaoClick(activity, "文章详情页-输入框-字体超大");
        }
        // The CSS is chosen from the new size together with the stored night mode, and it is
        // copied before the page is told to reload its style.
        String cssName = activity.newsManager.getThemeCssName(UserConfig.getDetailsNightMode(),
                textSize);
        activity.newsManager.copyCssFromAssets(activity, cssName);
        // This stored size is what NightModeCheckedListener reads back when it picks a CSS file.
        UserConfig.setDetailsTextSize(textSize);
        activity.evaluateJavascript("reloadStyle()");
        CoreContext.postDelayed(new FontSizeReloadRunnable(this), 200);
        dialog.dismiss();
    }
}
