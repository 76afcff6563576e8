/*
 * Holds the integer layout resource ids that the comment code passes to Android inflation calls,
 * such as View.inflate in RemarkAdapter.getView. Each field is a blank static final, set once in
 * the static block when the class is first initialized. Each value must match the id the app's
 * resource table gives the layout, or inflation loads a different layout or fails.
 */
package cn.callalin.android.comment;

public final class LayoutIds {
    /**
     * None of these fields is a compile-time constant, because their values come from the static
     * block rather than the declarations. So they cannot be switch case labels, and every read
     * goes through the class at run time. A new layout needs a declaration here and an assignment
     * below, since the compiler rejects a blank final that is never assigned.
     */
    public static final int account_common_header;
    public static final int account_view_gender;
    public static final int account_view_gender_for_jiakao;
    public static final int activity_abs;
    public static final int activity_account_info;
    public static final int activity_account_login;
    public static final int activity_bind_phone;
    public static final int activity_remark;
    public static final int activity_restore_password;
    public static final int activity_select_login;
    public static final int bind_phone_step1;
    public static final int bind_phone_step2;
    public static final int call_phone_dialog;
    public static final int cmt__item_list_comment;
    public static final int cmt__view_comment;
    public static final int cmt__view_comment_footer;
    public static final int cmt__view_comment_header;
    public static final int cmt__view_comment_part;
    public static final int cmt__view_comment_title;
    public static final int cmt__view_input;
    public static final int cmt__view_loading;
    /**
     * RemarkAdapter inflates this layout for each row of the remark list, so the layout must
     * contain the view whose id is ViewIds.view_remark_content.
     */
    public static final int cmt__view_remark;
    public static final int fragment_password;
    public static final int fragment_register;
    public static final int green_button;
    public static final int html5_web_view;
    public static final int item_image_view;
    public static final int message_html_dialog;
    public static final int message_webview;
    public static final int restore_password_step1;
    public static final int restore_password_step2;
    public static final int restore_password_step3;
    public static final int rich_media_template_1;
    public static final int rich_media_template_2;
    public static final int rich_media_template_3;
    public static final int rich_media_template_4;
    public static final int rich_media_template_5;
    public static final int rich_media_template_6;
    public static final int rich_media_template_7;
    public static final int rich_media_template_8;
    public static final int skyblue_editpage;
    public static final int skyblue_editpage_at_layout;
    public static final int skyblue_editpage_inc_image_layout;
    public static final int skyblue_share_actionbar;
    public static final int skyblue_share_platform_list;
    public static final int skyblue_share_platform_list_item;
    public static final int update_image_dialog;
    public static final int view_browser_option_window;
    public static final int weibo_share_dialog;

    static {
        // No assignment reads another field, so the order of these lines carries no meaning.
        account_common_header = 2130903040;
        account_view_gender = 2130903041;
        account_view_gender_for_jiakao = 2130903042;
        activity_abs = 2130903043;
        activity_account_info = 2130903044;
        activity_account_login = 2130903045;
        activity_bind_phone = 2130903046;
        // The numbers are not consecutive: activity_bind_phone is 2130903046 and this one is
        // 2130903050, so no id can be worked out from a neighbour by adding an offset.
        activity_remark = 2130903050;
        activity_restore_password = 2130903051;
        activity_select_login = 2130903052;
        bind_phone_step1 = 2130903053;
        bind_phone_step2 = 2130903054;
        call_phone_dialog = 2130903055;
        cmt__item_list_comment = 2130903056;
        cmt__view_comment = 2130903057;
        cmt__view_comment_footer = 2130903058;
        cmt__view_comment_header = 2130903059;
        cmt__view_comment_part = 2130903060;
        cmt__view_comment_title = 2130903061;
        cmt__view_input = 2130903062;
        cmt__view_loading = 2130903063;
        cmt__view_remark = 2130903064;
        fragment_password = 2130903066;
        fragment_register = 2130903067;
        green_button = 2130903068;
        html5_web_view = 2130903069;
        item_image_view = 2130903070;
        message_html_dialog = 2130903074;
        message_webview = 2130903075;
        restore_password_step1 = 2130903076;
        restore_password_step2 = 2130903077;
        restore_password_step3 = 2130903078;
        rich_media_template_1 = 2130903079;
        rich_media_template_2 = 2130903080;
        rich_media_template_3 = 2130903081;
        rich_media_template_4 = 2130903082;
        rich_media_template_5 = 2130903083;
        rich_media_template_6 = 2130903084;
        rich_media_template_7 = 2130903085;
        rich_media_template_8 = 2130903086;
        skyblue_editpage = 2130903090;
        skyblue_editpage_at_layout = 2130903091;
        skyblue_editpage_inc_image_layout = 2130903092;
        skyblue_share_actionbar = 2130903093;
        skyblue_share_platform_list = 2130903094;
        skyblue_share_platform_list_item = 2130903095;
        // Another gap: skyblue_share_platform_list_item is 2130903095 and this is 2130903136, so
        // each value must be kept as written rather than inferred from its position.
        update_image_dialog = 2130903136;
        view_browser_option_window = 2130903137;
        weibo_share_dialog = 2130903140;
    }
}
