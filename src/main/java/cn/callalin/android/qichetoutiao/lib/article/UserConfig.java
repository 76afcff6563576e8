/*
 * Reads and writes article detail settings as preferences in the "__qc_user_config__" store
 * through StringUtils. The settings are text size, image show mode, night mode and a slide config
 * held as a JSON string. Each getter supplies its own default when the key was never written, and
 * each setter overwrites the single key that its getter reads.
 */
package cn.callalin.android.qichetoutiao.lib.article;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.ImageDownloadPolicy;
import cn.callalin.android.qichetoutiao.lib.TextSize;

public class UserConfig {

    /**
     * Stored as an enum ordinal, so reordering the TextSize constants changes what saved values
     * mean; the default is MIDDLE.
     */
    public static int getDetailsTextSize() {
        return StringUtils.getPreference("__qc_user_config__", "details_text_size", TextSize.MIDDLE.ordinal());
    }

    public static void setDetailsTextSize(int textSize) {
        StringUtils.putPreference("__qc_user_config__", "details_text_size", textSize);

    }

    public static void setSlideConfig(String strConfig) {
        StringUtils.putPreference("__qc_user_config__", "slide_config", strConfig);
    }

    public static void setDetailsNightMode(boolean isNightMode) {
        StringUtils.putPreference("__qc_user_config__", "details_night_mode", isNightMode);
    }

    /**
     * Stored as an ImageDownloadPolicy ordinal, so the order of its constants matters; the default
     * is ALWAYS.
     */
    public static int getDetailsImageShowMode() {
        return StringUtils.getPreference("__qc_user_config__", "details_image_show_mode", ImageDownloadPolicy.ALWAYS.ordinal());
    }

    public static void setDetailsImageShowMode(int mode) {
        StringUtils.putPreference("__qc_user_config__", "details_image_show_mode", mode);
    }

    public static boolean getDetailsNightMode() {
        return StringUtils.getPreference("__qc_user_config__", "details_night_mode", false);
    }

    /**
     * Until setSlideConfig stores a value, the default is a JSON array of four objects, each with
     * an empty icon, a title and a clickUrl.
     */
    public static String getSlideConfig() {
        return StringUtils.getPreference("__qc_user_config__", "slide_config", "[ { \"icon\": \"\", \"title\": \"有奖试驾\", \"clickUrl\": \"http://applet.mobile.example/product/shijia.mobile.example\" }, { \"icon\": \"\", \"title\": \"车主优惠\", \"clickUrl\": \"http://applet.mobile.example/product/shenghuoyouhui.mobile.example\" },{ \"icon\": \"\", \"title\": \"有车一族\", \"clickUrl\": \"http://applet.mobile.example/product/advert.mobile.example/youcheyizu\" }, { \"icon\": \"\", \"title\": \"驾考宝典\", \"clickUrl\": \"http://d.drivetest.example\" }]");
    }
}
