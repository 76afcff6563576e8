/*
 * Reads the toutiao_slide_menu string from the settings reply and stores it with
 * UserConfig.setSlideConfig when it is not empty. A missing key leaves the stored value unchanged,
 * and failures and no-network are ignored.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;

import org.json.JSONException;
import org.json.JSONObject;

final class SlideMenuCallback implements HttpCallback {
    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onSuccess(String result, int page, int total) {
        try {
            JSONObject rst = new JSONObject(result);
            String slideConfig = rst.optString("toutiao_slide_menu");
            if (StringUtils.isNotEmpty(slideConfig)) {
                UserConfig.setSlideConfig(slideConfig);
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; nothing is stored.
            e.printStackTrace();
        }
    }
}
