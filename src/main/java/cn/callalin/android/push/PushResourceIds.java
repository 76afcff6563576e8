/*
 * Holds int constants; PushNotifier reads ic_push from here as the notification's small icon.
 */
package cn.callalin.android.push;

public final class PushResourceIds {

    /**
     * Each field initialized with a literal here is a compile-time constant copied into any class
     * that reads it, so changing a value requires recompiling those classes.
     */
    public static final int app_icon = 0x7f020000;
    public static final int bg_tool_bar = 0x7f020008;
    public static final int black = 0x7f02020c;
    public static final int btn_html_n = 0x7f020010;
    public static final int btn_html_s = 0x7f020011;
    public static final int cancle_btn_n = 0x7f020013;
    public static final int cancle_btn_s = 0x7f020014;
    public static final int dialog_green_btn = 0x7f02003e;
    public static final int finish = 0x7f02020f;
    public static final int green_btn_n = 0x7f020041;
    public static final int green_btn_s = 0x7f020042;
    public static final int html_small_back_btn = 0x7f020043;
    public static final int ic_launcher = 0x7f020051;
    /**
     * Because ic_push is not a constant expression, it cannot be used as a switch case label or an
     * annotation value.
     */
    public static final int ic_push;
    public static final int icon_share_new = 0x7f020059;
    public static final int list_background = 0x7f020210;
    public static final int ltgray = 0x7f020211;
    public static final int ltyellow = 0x7f020212;
    public static final int progress_horizontal = 0x7f0200a7;
    public static final int qihu_logo = 0x7f0200a8;
    public static final int radio_select = 0x7f020213;
    public static final int template_1_bg = 0x7f020128;
    public static final int template_1_detail = 0x7f020129;
    public static final int template_1_image = 0x7f02012a;
    public static final int template_2_bg = 0x7f02012b;
    public static final int template_2_detail = 0x7f02012c;
    public static final int template_2_image = 0x7f02012d;
    public static final int template_3_bg = 0x7f02012e;
    public static final int template_3_detail = 0x7f02012f;
    public static final int template_3_image = 0x7f020130;
    public static final int template_4_bg = 0x7f020131;
    public static final int template_4_detail = 0x7f020132;
    public static final int template_4_image = 0x7f020133;
    public static final int template_4_text = 0x7f020134;
    public static final int template_5_bg = 0x7f020135;
    public static final int template_5_close = 0x7f020136;
    public static final int template_5_detail = 0x7f020137;
    public static final int template_5_image = 0x7f020138;
    public static final int template_5_text = 0x7f020139;
    public static final int template_6_bg = 0x7f02013a;
    public static final int template_6_detail = 0x7f02013b;
    public static final int template_6_image = 0x7f02013c;
    public static final int template_7_bg = 0x7f02013d;
    public static final int template_7_detail = 0x7f02013e;
    public static final int template_7_image = 0x7f02013f;
    public static final int template_7_kuang = 0x7f020140;
    public static final int template_7_text = 0x7f020141;
    public static final int template_8_bg = 0x7f020142;
    public static final int template_8_detail = 0x7f020143;
    public static final int template_8_image = 0x7f020144;
    public static final int template_close = 0x7f020145;
    public static final int top_back_btn = 0x7f020149;
    public static final int top_back_n = 0x7f02014a;
    public static final int top_back_s = 0x7f02014b;
    public static final int topbar_bg = 0x7f02014d;
    public static final int transparent = 0x7f020214;
    public static final int transparent_background = 0x7f020215;
    public static final int unfinish = 0x7f020216;
    public static final int update_dialog_bg = 0x7f0201e8;
    public static final int update_dialog_title_bg = 0x7f0201e9;
    public static final int web_bottom_btn_bg_close = 0x7f0201ea;
    public static final int web_bottom_btn_bg_left = 0x7f0201eb;
    public static final int web_bottom_btn_bg_left_1 = 0x7f0201ec;
    public static final int web_bottom_btn_bg_refresh = 0x7f0201ed;
    public static final int web_bottom_btn_bg_right = 0x7f0201ee;
    public static final int web_bottom_btn_bg_right_1 = 0x7f0201ef;
    public static final int web_bottom_btn_bg_share = 0x7f0201f0;
    public static final int web_bottom_btn_bg_stop = 0x7f0201f1;
    public static final int web_browser_back = 0x7f0201f2;
    public static final int web_browser_option = 0x7f0201f3;
    public static final int web_browser_option_background = 0x7f0201f4;
    public static final int web_browser_option_copy_link = 0x7f0201f5;
    public static final int web_browser_option_refresh = 0x7f0201f6;
    public static final int web_browser_option_share = 0x7f0201f7;
    public static final int webview_bottom_btn_close_n = 0x7f0201f8;
    public static final int webview_bottom_btn_close_s = 0x7f0201f9;
    public static final int webview_bottom_btn_left_n = 0x7f0201fa;
    public static final int webview_bottom_btn_left_n_1 = 0x7f0201fb;
    public static final int webview_bottom_btn_left_s = 0x7f0201fc;
    public static final int webview_bottom_btn_refresh_n = 0x7f0201fd;
    public static final int webview_bottom_btn_refresh_s = 0x7f0201fe;
    public static final int webview_bottom_btn_right_n = 0x7f0201ff;
    public static final int webview_bottom_btn_right_n_1 = 0x7f020200;
    public static final int webview_bottom_btn_right_s = 0x7f020201;
    public static final int webview_bottom_btn_share_n = 0x7f020202;
    public static final int webview_bottom_btn_share_s = 0x7f020203;
    public static final int webview_bottom_btn_stop_n = 0x7f020204;
    public static final int webview_bottom_btn_stop_s = 0x7f020205;
    public static final int webview_btn_refresh_bg = 0x7f020206;
    public static final int webview_tool_bar_bg = 0x7f020207;
    public static final int white_btn = 0x7f02020a;
    public static final int widget_edit_block_bg_normal = 0x7f020217;
    public static final int wrong = 0x7f020218;

    // Assigned at class initialization so the value is not inlined as a compile-time constant
    static {
        // As a blank final, ic_push must be assigned exactly once, so removing this assignment is
        // a compile error.
        ic_push = 0x7f020056;
    }
}
