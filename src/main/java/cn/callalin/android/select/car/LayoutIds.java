/*
 * Holds the layout resource ids the picker inflates. SelectCar.onCreate passes select_car to
 * setContentView, and showSelectPopup inflates select_car_pop for the per-car tagging dialog. As
 * compile-time int constants, their values are copied into callers, so a changed id needs those
 * callers rebuilt.
 */
package cn.callalin.android.select.car;

public final class LayoutIds {
    public final static int select_car_pop=0x7f030031;

    public final static int select_car_item1 = 0x7f030030;
    public final static int select_car=0x7f03002f;

    public final static int update_image_dialog=0x7f030060;


    /************rich media *******************/
    public final static int rich_media_template_7=0x7f03002d;
    /**
     * The rich_media_template ids are declared out of numeric order; each is a separate layout id.
     */
    public final static int rich_media_template_6=0x7f03002c;
    public final static int view_browser_option_window=0x7f030061;
    public final static int rich_media_template_1=0x7f030027;
    public final static int rich_media_template_2=0x7f030028;
    public final static int rich_media_template_3=0x7f030029;
    public final static int rich_media_template_4=0x7f03002a;

    public final static int rich_media_template_5=0x7f03002b;

    public final static int rich_media_template_8 = 0x7f03002e;


    public final static int call_phone_dialog=0x7f03000f;

    public final static int html5_web_view = 0x7f03001d;
    public final static int green_button = 0x7f03001c;
    public final static int message_html_dialog = 0x7f030022;

    public final static int message_webview = 0x7f030023;


}
