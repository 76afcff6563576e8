package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Intent;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

class NewsDetailsActivity$JavascriptInterfaceClickImage {
    final NewsDetailsActivity activity;

    NewsDetailsActivity$JavascriptInterfaceClickImage(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    public void openImage(String img, String clickUrl, boolean isEvaluate) {
        Logger.debug("Orin", "current url " + img + "clickUrl " + clickUrl);
        if (!StringUtils.isEmpty(img)) {
            if (isEvaluate) {
                String[] uris = img.split(",");
                activity.replaceErrorImages(uris);
                Intent intent = new Intent(activity, PhotoActivity.class);
                intent.putExtra("__extra_image_uri__", uris);
                intent.putExtra("__extra_click_url__", clickUrl);
                activity.startActivity(intent);
            } else {
                activity.savePage(clickUrl);
            }
        }
    }
}
