/*
 * Holds int constants, one per layout name, in a final class with no methods, so code can name a
 * layout by field instead of writing its number. The values rise with the alphabetical order of
 * the names but skip numbers in places, so a value cannot be worked out from a neighbour's value
 * or from its position in the list.
 */
package cn.callalin.android.share;

/**
 * Every field is a static final int set to a literal, so it is a compile-time constant that Java
 * copies into each class that reads it. A changed value reaches those classes only when they are
 * recompiled as well.
 */
public final class LayoutRes {
    public static final int account_common_header = 2130903040;
    public static final int account_view_gender = 2130903041;
    public static final int account_view_gender_for_jiakao = 2130903042;
    public static final int activity_abs = 2130903043;
    public static final int activity_account_info = 2130903044;
    public static final int activity_account_login = 2130903045;
    public static final int activity_bind_phone = 2130903046;
    /**
     * The numbering jumps here from 2130903046 to 2130903051, one of several gaps (others come
     * before fragment_password, skyblue_editpage and update_image_dialog). A new entry therefore
     * cannot assume that the next free number follows the last one.
     */
    public static final int activity_restore_password = 2130903051;
    public static final int activity_select_login = 2130903052;
    public static final int bind_phone_step1 = 2130903053;
    public static final int bind_phone_step2 = 2130903054;
    public static final int call_phone_dialog = 2130903055;
    public static final int fragment_password = 2130903066;
    public static final int fragment_register = 2130903067;
    public static final int green_button = 2130903068;
    public static final int html5_web_view = 2130903069;
    public static final int item_image_view = 2130903070;
    public static final int message_html_dialog = 2130903074;
    public static final int message_webview = 2130903075;
    public static final int restore_password_step1 = 2130903076;
    public static final int restore_password_step2 = 2130903077;
    public static final int restore_password_step3 = 2130903078;
    public static final int rich_media_template_1 = 2130903079;
    public static final int rich_media_template_2 = 2130903080;
    public static final int rich_media_template_3 = 2130903081;
    public static final int rich_media_template_4 = 2130903082;
    public static final int rich_media_template_5 = 2130903083;
    public static final int rich_media_template_6 = 2130903084;
    public static final int rich_media_template_7 = 2130903085;
    public static final int rich_media_template_8 = 2130903086;
    public static final int skyblue_editpage = 2130903090;
    public static final int skyblue_editpage_at_layout = 2130903091;
    public static final int skyblue_editpage_inc_image_layout = 2130903092;
    public static final int skyblue_share_actionbar = 2130903093;
    public static final int skyblue_share_platform_list = 2130903094;
    public static final int skyblue_share_platform_list_item = 2130903095;
    public static final int update_image_dialog = 2130903136;
    public static final int view_browser_option_window = 2130903137;
    public static final int weibo_share_dialog = 2130903140;
}
