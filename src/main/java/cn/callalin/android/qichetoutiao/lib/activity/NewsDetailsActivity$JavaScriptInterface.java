package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.AppConfig;

class NewsDetailsActivity$JavaScriptInterface {
    final NewsDetailsActivity activity;

    NewsDetailsActivity$JavaScriptInterface(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    public void getContentHeight(String value) {
        if (value != null) {
            int valuable_height = (int) (StringUtils.parseInt(value, 0) * AppConfig.fontScale);
            CoreContext.post(new SetWebViewHeightRunnable(this, valuable_height));
        }
    }

}
