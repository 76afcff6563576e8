/*
 * Stores the chosen skin number in the skinSetting shared preferences and maps it to the day or
 * night theme style. One lazily created instance serves every caller.
 */
package cn.callalin.android.qichetoutiao.lib.skin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.callalin.android.qichetoutiao.lib.StyleRes;

public class SkinManager {

    private static SkinManager instance;

    /**
     * Indexed by skin number: 0 gives the day theme and 1 the night theme.
     */
    private int[] themeIds = new int[]{  StyleRes.app_theme_day, StyleRes.app_theme_night };

    public SharedPreferences preferences;

    private Context context;

    private SkinManager(Activity activity) {
        this.context = activity.getApplicationContext();
        this.preferences = activity.getSharedPreferences("skinSetting", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's activity gives the preferences, and only its application context is kept;
     * later calls return the same instance whatever activity they pass.
     */
    public static SkinManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new SkinManager(activity);
        }
        return instance;
    }

    /**
     * 获取皮肤编号
     *
     * @return
     */
    public int getSkinType() {
        // Returns 0 until setSkinType has stored a number.
        return preferences.getInt("skin_type", 0);
    }

    /**
     * 存储皮肤编号
     *
     * @param skinType
     */
    public void setSkinType(int skinType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("skin_type", skinType);
        // commit writes to storage before returning, unlike apply.
        editor.commit();
    }

    public int getThemeResId() {
        int size = themeIds.length;
        int skinType = getSkinType();
        // A number past the array falls back to the day theme; e.g. a stored 2 with two themes
        // gives index 0.
        if (skinType >= size) {
            skinType = 0;
        }
        return themeIds[skinType];
    }
}
