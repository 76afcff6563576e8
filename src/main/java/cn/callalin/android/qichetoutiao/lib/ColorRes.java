/*
 * Re-exposes color resource ids from this package's generated R class as static int constants.
 * Each constant copies the id of the color with the same name. Many come in day/night or
 * default/pressed pairs with matching names, and some related colors are spread across groups.
 */
package cn.callalin.android.qichetoutiao.lib;

public final class ColorRes {

    /**
     * Plain R resolves to this package's R, since the file imports no other.
     */
    public static final int black = R.color.black;
    public static final int grey = R.color.grey;
	public static final int blue = R.color.blue;
    /**
     * Category backgrounds come as a day and night pair.
     */
    public static final int bg_category_day = R.color.bg_category_day;
    public static final int bg_category_night = R.color.bg_category_night;

	/**
	 * Only a night form of this button background appears here.
	 */
	public static final int bg_btn_all_night = R.color.bg_btn_all_night;
    /**
     * Read and not-read article colors form a pair.
     */
    public static final int article_read = R.color.article_read;
	public static final int article_not_read = R.color.article_not_read;
	public static final int topic_bg = R.color.topic_bg;
	public static final int comment_nickname_text_color = R.color.comment_nickname_text_color;
    /**
     * The checked start page text pairs with start_page_text_default and start_page_text further
     * down.
     */
    public static final int start_page_text_checked = R.color.start_page_text_checked;


	/**
	 * Dividers and common text each have day and night forms, and the text adds a checked form for
	 * each theme, four text constants in all.
	 */
	public static final int divider_color_day = R.color.divider_color_day;
	public static final int divider_color_night = R.color.divider_color_night;
	public static final int common_text_color_day = R.color.common_text_color_day;
	public static final int common_text_color_day_checked = R.color.common_text_color_day_checked;
	public static final int common_text_color_night = R.color.common_text_color_night;
	public static final int common_text_color_night_checked = R.color.common_text_color_night_checked;
	/**
	 * Comment list item backgrounds come in default and pressed forms.
	 */
	public static final int comment_bg_item_list_default = R.color.comment_bg_item_list_default;
	public static final int comment_bg_item_list_pressed = R.color.comment_bg_item_list_pressed;
	public static final int start_page_text_default = R.color.start_page_text_default;
    /**
     * Dislike colors cover normal and pressed backgrounds and a line color, each with a night
     * form, six constants in all.
     */
    public static final int dislike_bg_normal = R.color.dislike_bg_normal;
    public static final int dislike_bg_normal_night = R.color.dislike_bg_normal_night;
    public static final int dislike_bg_pressed = R.color.dislike_bg_pressed;
    public static final int dislike_bg_pressed_night = R.color.dislike_bg_pressed_night;
    public static final int dislike_line_color = R.color.dislike_line_color;
    public static final int dislike_line_color_night = R.color.dislike_line_color_night;

	/**
	 * Left panel item text has normal and pressed forms. left_sliding_item_text at the end of the
	 * class is a separate constant.
	 */
	public static final int left_sliding_item_text_normal = R.color.left_sliding_item_text_normal;
	public static final int left_sliding_item_text_pressed = R.color.left_sliding_item_text_pressed;
	public static final int left_sliding_user_name = R.color.left_sliding_user_name;
	/**
	 * Its checked counterpart, news_details_setting_text_color_checked, is listed further down.
	 */
	public static final int news_details_setting_text_color_default = R.color.news_details_setting_text_color_default;
    /**
     * News list titles come as a day and night pair, as do other_text_color just below.
     */
    public static final int news_list_title_text_color_day = R.color.news_list_title_text_color_day;
    public static final int news_list_title_text_color_night = R.color.news_list_title_text_color_night;
	public static final int left_sliding_night_mode_text = R.color.left_sliding_night_mode_text;
	public static final int other_text_color_day = R.color.other_text_color_day;
	public static final int other_text_color_night = R.color.other_text_color_night;

	public static final int setting_list_color_day_default = R.color.setting_list_color_day_default;
	public static final int sliding_text = R.color.sliding_text;
    /**
     * Item list colors cover default and pressed for both day and night, four constants.
     */
    public static final int item_list_color_day_default = R.color.item_list_color_day_default;
    public static final int item_list_color_day_pressed = R.color.item_list_color_day_pressed;
    public static final int item_list_color_night_default = R.color.item_list_color_night_default;
    public static final int item_list_color_night_pressed = R.color.item_list_color_night_pressed;
    /**
     * Left panel item line and its normal and pressed backgrounds.
     */
    public static final int left_sliding_item_line = R.color.left_sliding_item_line;
    public static final int left_sliding_item_bg_normal = R.color.left_sliding_item_bg_normal;
    public static final int left_sliding_item_bg_pressed = R.color.left_sliding_item_bg_pressed;
	public static final int left_sliding_offline_hint = R.color.left_sliding_offline_hint;
    /**
     * Title bar text comes as a day and night pair.
     */
    public static final int title_bar_text_color_day = R.color.title_bar_text_color_day;
    public static final int title_bar_text_color_night = R.color.title_bar_text_color_night;

    /**
     * General colors with no day or night form.
     */
    public static final int transparent = R.color.transparent;
	public static final int background = R.color.background;
	public static final int gray = R.color.gray;
	public static final int white = R.color.white;
	public static final int browser_title_bg = R.color.browser_title_bg;
    public static final int sliding_divider = R.color.sliding_divider;
	public static final int news_details_setting_text_color_checked = R.color.news_details_setting_text_color_checked;
	public static final int start_page_text = R.color.start_page_text;
    /**
     * Time text comes as a day and night pair.
     */
    public static final int time_text_color_day = R.color.time_text_color_day;
    public static final int time_text_color_night = R.color.time_text_color_night;

    /**
     * The channel edit background, item text and tips text have only a day form, while its divider
     * has both day and night.
     */
    public static final int channel_edit_background_color_day = R.color.channel_edit_background_color_day;
    public static final int channel_edit_item_text_color_day = R.color.channel_edit_item_text_color_day;
    public static final int channel_edit_tips_text_color_day = R.color.channel_edit_tips_text_color_day;
    public static final int channel_edit_divider_color_day = R.color.channel_edit_divider_color_day;
    public static final int channel_edit_divider_color_night = R.color.channel_edit_divider_color_night;

    /**
     * Category scroll text comes as a day and night pair. The remaining colors have no theme
     * variant.
     */
    public static final int category_scroll_text_color_day = R.color.category_scroll_text_color_day;
    public static final int category_scroll_text_color_night = R.color.category_scroll_text_color_night;
    public static final int dialog_listpage_text = R.color.dialog_listpage_text;
    public static final int news_details_setting_text = R.color.news_details_setting_text;
    public static final int color_account_gender = R.color.color_account_gender;
    public static final int left_sliding_item_text = R.color.left_sliding_item_text;
}
