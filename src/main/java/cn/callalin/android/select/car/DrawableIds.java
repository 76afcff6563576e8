/*
 * Holds int constants used where Android expects a drawable resource id. SelectCar.showHotBrands
 * does this with logo_bg when it calls setBackgroundResource. These are compile-time constants, so
 * Java copies each value into every class that uses it. After changing one, those classes must be
 * recompiled, and the value must match a drawable the app packages, or the resource lookup fails
 * at runtime.
 */
package cn.callalin.android.select.car;

public final class DrawableIds {
    /**
     * The class has no constructor or methods and computes nothing; it is read only through its
     * static fields.
     */
    public final static int bg_tool_bar = 0x7f020008;
    public final static int bg_common_list_item = 0x7f020006;
    public final static int ltgray = 0x7f020211;
    public final static int back = 0x7f020005;
    public final static int arrow_right = 0x7f020001;
    public final static int widget_edit_block_bg_normal = 0x7f020217;
    public final static int progress_horizontal = 0x7f0200a7;
    public final static int white_btn = 0x7f02020a;
    public final static int ltyellow = 0x7f020212;
    public final static int jia_bg = 0x7f02005b;
    public final static int more_bg = 0x7f0200a5;
    public final static int ic_launcher=0x7f020051;
    /**
     * Names here come in _n and _s pairs for the same button; when either half of a pair changes,
     * keep both pointing at drawables that exist.
     */
    public final static int webview_bottom_btn_refresh_n = 0x7f0201fd;
    public final static int webview_bottom_btn_refresh_s = 0x7f0201fe;
    public final static int webview_bottom_btn_share_n = 0x7f020202;
    public final static int webview_bottom_btn_share_s = 0x7f020203;
    public final static int webview_bottom_btn_close_n = 0x7f0201f8;
    public final static int webview_bottom_btn_close_s = 0x7f0201f9;
    public final static int webview_bottom_btn_stop_n = 0x7f020204;
    public final static int webview_bottom_btn_stop_s = 0x7f020205;
    public final static int icon_share_new = 0x7f020059;
    public final static int webview_btn_refresh_bg = 0x7f020206;

    /**
     * The _1 variants of the left and right buttons are separate ids, not aliases; their values
     * differ from the plain _n ones.
     */
    public final static int webview_bottom_btn_left_n = 0x7f0201fa;
    public final static int webview_bottom_btn_left_s = 0x7f0201fc;
    public final static int webview_bottom_btn_right_n = 0x7f0201ff;
    public final static int webview_bottom_btn_right_s = 0x7f020201;
    public final static int webview_bottom_btn_left_n_1 = 0x7f0201fb;
    public final static int webview_bottom_btn_right_n_1 = 0x7f020200;


    public final static int webview_tool_bar_bg = 0x7f020207;
    public final static int template_1_bg = 0x7f020128;
    public final static int qihu_logo = 0x7f0200a8;
    public static final int app_icon = 0x7f020000;

    public static final int wrong = 0x7f020218;
    public final static int list_background = 0x7f020210;
    public final static int dialog_selector_s = 0x7f02020e;
    public final static int transparent = 0x7f020214;
    public final static int black = 0x7f02020c;
    public final static int update_dialog_bg=0x7f0201e8;
    public final static int update_dialog_title_bg=0x7f0201e9;

    /**
     * Declaration order carries no meaning: static final ints are independent of each other, so
     * groups can be reordered or extended freely.
     */
    public static final int web_browser_back = 0x7f0201f2;
    public static final int web_browser_option = 0x7f0201f3;
    public static final int web_browser_option_background = 0x7f0201f4;
    public static final int web_browser_option_copy_link = 0x7f0201f5;
    public static final int web_browser_option_refresh = 0x7f0201f6;
    public static final int web_browser_option_share = 0x7f0201f7;


    /**
     * The web_bottom_btn_bg_ ids share suffixes with the webview_bottom_btn pairs above, but each
     * is a distinct value.
     */
    public final static int web_bottom_btn_bg_share = 0x7f0201f0;
    public final static int web_bottom_btn_bg_close = 0x7f0201ea;
    public final static int web_bottom_btn_bg_refresh = 0x7f0201ed;
    public final static int web_bottom_btn_bg_stop = 0x7f0201f1;
    public final static int web_bottom_btn_bg_right = 0x7f0201ee;
    public final static int web_bottom_btn_bg_left = 0x7f0201eb;
    public final static int web_bottom_btn_bg_left_1 = 0x7f0201ec;
    public final static int web_bottom_btn_bg_right_1 = 0x7f0201ef;


    public final static int topbar_bg = 0x7f02014d;
    public final static int tankuang_bg = 0x7f020124;
    public final static int tankuang_bg_top_s = 0x7f020126;

    /**
     * Besides the main background, the select_car_dialog_bg group names a top piece and a bottom
     * piece, and each has its own id.
     */
    public final static int select_car_dialog_bg = 0x7f0200ac;
    public final static int select_car_dialog_bg_top = 0x7f0200ae;
    public final static int select_car_dialog_bg_bottom = 0x7f0200ad;

    public final static int finish = 0x7f02020f;
    public final static int transparent_background = 0x7f020215;

    public final static int btn_html_s = 0x7f020011;
    public final static int btn_html_n = 0x7f020010;
    public static final int html_small_back_btn = 0x7f020043;

    public static final int cancle_btn_s = 0x7f020014;
    public static final int cancle_btn_n = 0x7f020013;

    public static final int temp_audi = 0x7f020127;

    public final static int tankuang_bg_foot_s = 0x7f020125;

    public static final int green_btn_s=0x7f020042;
    public static final int green_btn_n=0x7f020041;

    /**
     * Each numbered template group names its pieces by suffix: bg, detail and image, plus text,
     * close or kuang for some. The numbers in the names do not follow declaration order, which
     * here runs 6, 8, 5, 7, 4, 3, 2.
     */
    public static final int template_6_bg = 0x7f02013a;
    public static final int template_6_detail = 0x7f02013b;
    public static final int template_6_image = 0x7f02013c;

    public static final int template_8_bg = 0x7f020142;
    public static final int template_8_detail = 0x7f020143;
    public static final int template_8_image = 0x7f020144;

    public static final int dialog_green_btn = 0x7f02003e;

    /**
     * logo_bg is the tile background SelectCar.showHotBrands sets behind each 40 dp brand logo;
     * the tile itself is 50 dp square.
     */
    public final static int default_car_icon = 0x7f02003d;
    public final static int logo_bg = 0x7f02007d;
    public static final int icon_btn = 0x7f020058;

    public static final int template_5_image = 0x7f020138;
    public static final int template_5_text = 0x7f020139;
    public static final int template_5_bg = 0x7f020135;
    public static final int template_5_close = 0x7f020136;
    public static final int template_5_detail = 0x7f020137;

    public static final int template_7_bg = 0x7f02013d;
    public static final int template_7_image = 0x7f02013f;
    public static final int template_7_text = 0x7f020141;
    public static final int template_7_detail = 0x7f02013e;
    public static final int template_7_kuang = 0x7f020140;

    public static final int template_4_bg = 0x7f020131;
    public static final int template_4_detail = 0x7f020132;
    public static final int template_4_image = 0x7f020133;
    public static final int template_4_text = 0x7f020134;

    public static final int template_3_bg = 0x7f02012e;
    public static final int template_3_detail = 0x7f02012f;
    public static final int template_3_image = 0x7f020130;

    public static final int template_2_bg = 0x7f02012b;
    public static final int template_2_detail = 0x7f02012c;
    public static final int template_2_image = 0x7f02012d;

    /**
     * template_1_detail and template_1_image complete the template 1 group, whose bg id is
     * declared much earlier, next to qihu_logo.
     */
    public final static int template_1_detail = 0x7f020129;
    public static final int template_1_image = 0x7f02012a;
    public static final int template_close = 0x7f020145;

    public static final int close = 0x7f020016;

    /**
     * This last group mixes list and top-bar ids; top_back_n and top_back_s again follow the _n
     * and _s pairing.
     */
    public static final int common_list_bg = 0x7f02020d;
    public static final int radio_select = 0x7f020213;
    public static final int top_back_btn = 0x7f020149;
    public static final int top_back_n = 0x7f02014a;
    public static final int top_back_s = 0x7f02014b;
    public static final int top_bg = 0x7f02014c;
    public static final int unfinish = 0x7f020216;

}
