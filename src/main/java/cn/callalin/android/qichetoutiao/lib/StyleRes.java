/*
 * Holds a third fixed table of compile-time int constants, rising by one from 2131427328, above
 * every value in StringRes. Names starting with an uppercase letter come first because uppercase
 * sorts before lowercase in character order, so Theme_Dialog precedes alertdialog.
 */
package cn.callalin.android.qichetoutiao.lib;

public final class StyleRes {
    public static final int AccountDialogNotTitle = 2131427328;
    public static final int AppBaseTheme = 2131427329;
    public static final int AppTheme = 2131427330;
    public static final int PopMenuAnimation = 2131427331;
    public static final int RatingStar = 2131427332;
    public static final int Theme_Dialog = 2131427333;
    public static final int alertdialog = 2131427334;
    public static final int app_theme_day = 2131427335;
    public static final int app_theme_night = 2131427336;
    public static final int category_scroll_view_item_text = 2131427337;
    public static final int dialog = 2131427338;
    public static final int dislike_text = 2131427339;
    public static final int full_screen_dialog = 2131427340;
    public static final int left_sliding_count = 2131427341;
    public static final int left_sliding_item_layout = 2131427342;
    public static final int left_sliding_item_line = 2131427343;
    public static final int left_sliding_item_text = 2131427344;
    public static final int top_update_count = 2131427345;
    /**
     * 2131427346 - 2131427328 = 18, so the class holds nineteen fields.
     */
    public static final int top_update_count_base = 2131427346;
}
