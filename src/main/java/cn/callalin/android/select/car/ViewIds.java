/*
 * Holds view ids looked up with findViewById. SelectCar finds its title, list, hot-brand row,
 * top_ok and top_back through them in the activity layout. showSelectPopup finds have, drived,
 * interested and chief inside the inflated popup view instead, so those four must exist in the
 * select_car_pop layout. Like the other id classes, the values are compile-time constants copied
 * into callers.
 */
package cn.callalin.android.select.car;

public final class ViewIds {
    /**
     * These four, with drived and have below, are the popup's buttons; each gets a listener bound
     * to the tapped car.
     */
    public final static int interested = 0x7f0800bc;
    public final static int chief = 0x7f0800bd;
    public final static int confirm = 0x7f0800c2;

    public final static int select_car_menu_result = 0x7f0800b8;
    public final static int select_car_menu_add = 0x7f0800b7;
    public final static int drived = 0x7f0800bb;
    public final static int have = 0x7f0800ba;

    /**
     * select_city_title receives the __title__ extra when that extra is non-empty; list_view holds
     * the brand or series list.
     */
    public final static int select_city_title = 0x7f0800ac;
    public final static int list_view = 0x7f0800b0;
    public final static int select_city_list_item_bg_letter = 0x7f0800b1;
    /**
     * showHotBrands casts select_car_horizontal_panel to LinearLayout, so that view must be a
     * LinearLayout in the layout; it also makes select_car_hot_brand visible.
     */
    public final static int select_car_horizontal_panel = 0x7f0800af;
    public final static int select_car_hot_brand = 0x7f0800ae;

    public final static int select_car_logo = 0x7f0800b4;
    public final static int select_car_brand = 0x7f0800b5;
    public static final int webview_progress = 0x7f080087;
    public static final int select_main_menu = 0x7f0800b9;

    /**
     * top_ok gets a different listener class at step 1 than at step 2, though both classes run the
     * same code.
     */
    public final static int top_ok = 0x7f0800ad;
    public final static int select_car_arrow = 0x7f0800b6;

    public final static int select_city_list_item_letter = 0x7f0800b2;
    public final static int content = 0x7f0800a8;

    public static final int line = 0x7f0800c1;

    public static final int panel_top = 0x7f080088;
    public static final int image_360_party_icon = 0x7f08018f;
    public static final int text_360_party_main = 0x7f080190;
    public static final int text_360_party_sub = 0x7f080191;
    public static final int top_title = 0x7f080085;

    public static final int panel_official = 0x7f080192;
    public static final int image_official_icon = 0x7f080193;
    public static final int temp_left = 0x7f0800b3;
    public final static int panel_360_party = 0x7f08018e;


    public static final int title = 0x7f080098;
    public static final int title_content = 0x7f080097;
    public static final int text = 0x7f0800bf;
    public static final int close = 0x7f0800c0;
    /**
     * top_back closes the current step through BackClickListener, mirroring the hardware back key.
     */
    public static final int top_back = 0x7f080005;

    public static final int webview = 0x7f080099;
    public static final int top_image = 0x7f0800aa;
    public static final int bottom_image = 0x7f0800ab;
    public static final int btn_detail=0x7f0800a9;
    public static final int bottom_btn = 0x7f08009a;

    public static final int btn_left = 0x7f08000d;
    public static final int btn_right = 0x7f08000e;

    public static final int call_phone_main = 0x7f080056;
    public static final int ok = 0x7f08009b;

    public static final int cancel = 0x7f08009c;
    public static final int fuckshit = 0x7f080089;
    public static final int html_refresh_btn = 0x7f080091;
    public static final int html_tool_bar = 0x7f08008e;
    public static final int web_main = 0x7f08008b;
    public static final int gift_webview = 0x7f08009d;
    public final static int web_view_bottom = 0x7f08008c;

    public static final int btn_close = 0x7f08004b;

    public static final int btn_browser_back = 0x7f080083;
    public static final int btn_browser_option = 0x7f080086;
    public final static int top_btn = 0x7f08008a;
    public static final int btn_refresh = 0x7f08008f;
    public static final int btn_browser_close = 0x7f080084;
    public static final int btn_share = 0x7f080090;

    public final static int html_small_back_btn = 0x7f080092;

    public static final int daijia_dialog_driver = 0x7f080081;

    public static final int btn_copy = 0x7f08007b;
    public static final int daijia_dialog_btn1 = 0x7f080080;
    public static final int daijia_dialog_tv = 0x7f080082;
    public static final int select_chief_menu = 0x7f0800be;
    public static final int web_view_up = 0x7f08008d;

}
