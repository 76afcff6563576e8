/*
 * Integer ids for the module's color resources, most of them in day and night pairs with matching
 * names such as divider_color_day and divider_color_night.
 */
package cn.callalin.android.comment;

public final class ColorRes {
    /**
     * First group: colors for category backgrounds, common text, dividers and time text, each with
     * a day id and a night id.
     */
    public static final int bg_category_day = 0x7f070004;
    public static final int bg_category_night = 0x7f070005;
    public static final int common_text_color_day = 0x7f070011;
    public static final int common_text_color_night = 0x7f070013;
    public static final int divider_color_day = 0x7f07001b;
    public static final int divider_color_night = 0x7f07001c;
    public static final int gray = 0x7f07001d;
    public static final int time_text_color_day = 0x7f070036;
    public static final int time_text_color_night = 0x7f070037;
    
    /**
     * Further colors; the pairs here again differ only in their _day or _night suffix, while names
     * without a suffix have a single id.
     */
    public static final int bg_btn_all_night = 0x7f070003;
    public static final int black = 0x7f070006;
    public static final int blue = 0x7f070007;
    public static final int browser_title_bg = 0x7f070008;
    public static final int channel_edit_divider_color_day = 0x7f07000a;
    public static final int channel_edit_divider_color_night = 0x7f07000b;
    public static final int comment_bg_item_list_default = 0x7f07000e;
    public static final int comment_bg_item_list_pressed = 0x7f07000f;
    public static final int common_text_color_day_checked = 0x7f070012;
    public static final int common_text_color_night_checked = 0x7f070014;
    /**
     * gray and grey are two distinct ids, 0x7f07001d and 0x7f07001e, so swapping one name for the
     * other changes the resource referenced.
     */
    public static final int grey = 0x7f07001e;
    public static final int news_list_title_text_color_day = 0x7f07002d;
    public static final int news_list_title_text_color_night = 0x7f07002e;
    public static final int other_text_color_day = 0x7f07002f;
    public static final int other_text_color_night = 0x7f070030;
    public static final int title_bar_text_color_day = 0x7f070038;
    public static final int title_bar_text_color_night = 0x7f070039;
    public static final int topic_bg = 0x7f07003a;
    public static final int transparent = 0x7f07003b;
    public static final int white = 0x7f07003c;
    
    public static final int color_account_gender = 0x7f07003f;
}
