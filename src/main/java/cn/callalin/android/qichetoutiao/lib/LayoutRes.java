/*
 * Holds a fixed table of named int constants and nothing else: there are no methods, no state
 * changes at run time, and no path of control runs through it. Other code reads a field such as
 * LayoutRes.select_car to get its number. Each field is a static final int set by a constant
 * expression, so the Java compiler copies its value into every class that uses it. A changed value
 * therefore reaches those classes only after they are recompiled too. The values rise by exactly
 * one from the first field to the last, in the names' sorted character order.
 */
package cn.callalin.android.qichetoutiao.lib;

/**
 * Declared final so it cannot be subclassed; no constructor is written, so the default public one
 * exists, but an instance would carry no state because every field is static.
 */
public final class LayoutRes {
    /**
     * First and smallest value of the run; any entry's position is its value minus this one, e.g.
     * select_car gives 2130903087 - 2130903040 = 47, the forty-eighth field.
     */
    public static final int account_common_header = 2130903040;
    public static final int account_view_gender = 2130903041;
    public static final int account_view_gender_for_jiakao = 2130903042;
    public static final int activity_abs = 2130903043;
    public static final int activity_account_info = 2130903044;
    public static final int activity_account_login = 2130903045;
    public static final int activity_bind_phone = 2130903046;
    public static final int activity_edit_feedback = 2130903047;
    public static final int activity_feedback_fuck = 2130903048;
    public static final int activity_message = 2130903049;
    public static final int activity_remark = 2130903050;
    public static final int activity_restore_password = 2130903051;
    public static final int activity_select_login = 2130903052;
    public static final int bind_phone_step1 = 2130903053;
    public static final int bind_phone_step2 = 2130903054;
    public static final int call_phone_dialog = 2130903055;
    /**
     * A double underscore sorts before any letter after the same prefix, since '_' precedes
     * lowercase letters in character order; that is why every toutiao__ name comes before
     * toutiao_activity_third_used further down.
     */
    public static final int cmt__item_list_comment = 2130903056;
    public static final int cmt__view_comment = 2130903057;
    public static final int cmt__view_comment_footer = 2130903058;
    public static final int cmt__view_comment_header = 2130903059;
    public static final int cmt__view_comment_part = 2130903060;
    public static final int cmt__view_comment_title = 2130903061;
    public static final int cmt__view_input = 2130903062;
    public static final int cmt__view_loading = 2130903063;
    public static final int cmt__view_remark = 2130903064;
    public static final int dialog_feedback_qq_tip = 2130903065;
    public static final int fragment_password = 2130903066;
    public static final int fragment_register = 2130903067;
    public static final int green_button = 2130903068;
    public static final int html5_web_view = 2130903069;
    public static final int item_image_view = 2130903070;
    public static final int item_message_left = 2130903071;
    public static final int item_message_right = 2130903072;
    public static final int item_session = 2130903073;
    public static final int message_html_dialog = 2130903074;
    public static final int message_webview = 2130903075;
    public static final int restore_password_step1 = 2130903076;
    public static final int restore_password_step2 = 2130903077;
    public static final int restore_password_step3 = 2130903078;
    /**
     * The eight rich_media_template entries differ only in their final digit and take consecutive
     * values 2130903079 through 2130903086, so the entry with suffix n holds 2130903078 + n.
     */
    public static final int rich_media_template_1 = 2130903079;
    public static final int rich_media_template_2 = 2130903080;
    public static final int rich_media_template_3 = 2130903081;
    public static final int rich_media_template_4 = 2130903082;
    public static final int rich_media_template_5 = 2130903083;
    public static final int rich_media_template_6 = 2130903084;
    public static final int rich_media_template_7 = 2130903085;
    public static final int rich_media_template_8 = 2130903086;
    public static final int select_car = 2130903087;
    public static final int select_car_item1 = 2130903088;
    public static final int select_car_pop = 2130903089;
    public static final int skyblue_editpage = 2130903090;
    public static final int skyblue_editpage_at_layout = 2130903091;
    public static final int skyblue_editpage_inc_image_layout = 2130903092;
    public static final int skyblue_share_actionbar = 2130903093;
    public static final int skyblue_share_platform_list = 2130903094;
    public static final int skyblue_share_platform_list_item = 2130903095;
    public static final int slidingmenumain = 2130903096;
    public static final int toutiao__activity_about = 2130903097;
    public static final int toutiao__activity_base = 2130903098;
    public static final int toutiao__activity_channel_edit = 2130903099;
    public static final int toutiao__activity_comment = 2130903100;
    public static final int toutiao__activity_main = 2130903101;
    public static final int toutiao__activity_news_details = 2130903102;
    public static final int toutiao__activity_school_picture_new = 2130903103;
    public static final int toutiao__activity_setting = 2130903104;
    public static final int toutiao__activity_splash = 2130903105;
    public static final int toutiao__activity_start_main = 2130903106;
    /**
     * Not the same constant as toutiao_activity_third_used near the end: the names differ by one
     * underscore and the values by 28 (2130903107 versus 2130903135), so picking the wrong one
     * gives a different entry with no compile error.
     */
    public static final int toutiao__activity_third_used = 2130903107;
    public static final int toutiao__channel_divider = 2130903108;
    public static final int toutiao__dialog_font_size_setting = 2130903109;
    public static final int toutiao__dialog_image_show_mode_setting = 2130903110;
    public static final int toutiao__dialog_news_setting = 2130903111;
    public static final int toutiao__footer_load_more = 2130903112;
    public static final int toutiao__fragment_news_content = 2130903113;
    /**
     * The five toutiao__fragment_start entries are consecutive, 2130903114 through 2130903118, so
     * the one with suffix k holds 2130903113 + k.
     */
    public static final int toutiao__fragment_start1 = 2130903114;
    public static final int toutiao__fragment_start2 = 2130903115;
    public static final int toutiao__fragment_start3 = 2130903116;
    public static final int toutiao__fragment_start4 = 2130903117;
    public static final int toutiao__fragment_start5 = 2130903118;
    public static final int toutiao__grid_item_channel = 2130903119;
    public static final int toutiao__item_list_news = 2130903120;
    public static final int toutiao__item_list_news_tool_bar = 2130903121;
    public static final int toutiao__item_main_channel = 2130903122;
    public static final int toutiao__item_pager_image_can_scale = 2130903123;
    public static final int toutiao__item_sliding_menu = 2130903124;
    public static final int toutiao__item_start_gird = 2130903125;
    public static final int toutiao__left_sliding_fragment = 2130903126;
    public static final int toutiao__main_topbar = 2130903127;
    public static final int toutiao__pop_window_item_news = 2130903128;
    public static final int toutiao__refresh_layout = 2130903129;
    public static final int toutiao__share_panel = 2130903130;
    public static final int toutiao__tool_layout = 2130903131;
    /**
     * Shares its name stem with view_browser_option_window below but holds its own value,
     * 2130903132 here against 2130903137 there; the two are distinct constants.
     */
    public static final int toutiao__view_browser_option_window = 2130903132;
    public static final int toutiao__view_input_panel = 2130903133;
    public static final int toutiao__view_recommend_comment_view = 2130903134;
    public static final int toutiao_activity_third_used = 2130903135;
    public static final int update_image_dialog = 2130903136;
    public static final int view_browser_option_window = 2130903137;
    public static final int view_pop_category = 2130903138;
    public static final int view_titlebar = 2130903139;
    /**
     * Last and largest value; 2130903140 - 2130903040 = 100, so the class holds 101 fields, one
     * for each step of the run, with no gaps.
     */
    public static final int weibo_share_dialog = 2130903140;
}
