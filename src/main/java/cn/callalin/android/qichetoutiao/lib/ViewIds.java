/*
 * Holds a fixed table of named int constants and nothing else: no methods, no instances and no
 * state that changes after loading. Other code refers to an entry by its field name and uses the
 * number it holds. About half the entries get their number in the declaration itself; the rest are
 * declared blank and get their number in the static block. The two kinds behave differently for
 * callers, so a maintainer moving an entry from one kind to the other changes how the classes that
 * use it are compiled and when this class is initialized.
 */
package cn.callalin.android.qichetoutiao.lib;

/**
 * Declared final, so no subclass can add or shadow entries. Every member is static, so callers
 * read values through the class name and never need an object of this type.
 */
public final class ViewIds {

    /**
     * Blank final, given 2131230876 in the static block. Because its initializer is not a constant
     * expression, ViewIds.cancel cannot appear as a case label in a switch. A caller that reads it
     * gets the value from this class at run time, and that first read starts this class's
     * initialization.
     */
    public static final int cancel;
    /**
     * Initialized with a literal, so this is a compile-time constant. The compiler copies
     * 2131230914 into every class that reads confirm. If the number here changes, callers compiled
     * earlier keep the old number until they are rebuilt.
     */
    public static final int confirm = 2131230914;
    public static final int text = 2131230911;
    public static final int line = 2131230913;
    public static final int drived = 2131230907;
    public static final int have = 2131230906;
    public static final int interested = 2131230908;
    public static final int chief = 2131230909;
    public static final int select_main_menu = 2131230905;
    public static final int select_chief_menu = 2131230910;
    /**
     * From here down to temp_left, the values fall by one in declaration order:
     * select_car_menu_result is 2131230904, select_car_menu_add is 2131230903, and so on down to
     * temp_left at 2131230899. select_main_menu, at 2131230905, sits just above this run.
     */
    public static final int select_car_menu_result = 2131230904;
    public static final int select_car_menu_add = 2131230903;
    public static final int select_car_arrow = 2131230902;
    public static final int select_car_brand = 2131230901;
    public static final int select_car_logo = 2131230900;
    public static final int temp_left = 2131230899;

    /**
     * These two are out of step with their neighbours. select_car_hot_brand is 2131230894 and
     * select_car_horizontal_panel is 2131230895, while list_view is 2131230896, further down. The
     * two select_city_list_item entries sit at 2131230897 and 2131230898, just below temp_left.
     */
    public static final int select_car_hot_brand = 2131230894;
    public static final int select_car_horizontal_panel = 2131230895;
    public static final int select_city_list_item_letter = 2131230898;
    public static final int select_city_list_item_bg_letter = 2131230897;
    public static final int top_ok = 2131230893;
    public static final int select_city_title = 2131230892;
    public static final int bottom_image = 2131230891;
    public static final int top_image = 2131230890;
    public static final int bottom_btn = 2131230874;
    /**
     * Both are blank here. The static block sets jiumingdaocao to 2131230994 and laoer to
     * 2131231007, which is inside the setting_ range that follows.
     */
    public static final int jiumingdaocao;
    public static final int laoer;

    /**
     * Every setting_ entry is blank and gets its number in the static block, inside the span
     * 2131231006 to 2131231026. The numbers do not follow declaration order: setting_1 is
     * 2131231008 but setting_2 is 2131231011. The gaps at 2131231007, 2131231013, 2131231016 and
     * 2131231024 are held by laoer, right_arrow1, right_arrow2 and recommend_app_line.
     */
    public static final int setting_root;
    public static final int setting_1;
    public static final int setting_2;
    public static final int setting_recommend;
    public static final int setting_clean_cache;
    public static final int setting_3;
    public static final int setting_push;
    public static final int setting_image_show_type;
    public static final int setting_image_show_mode;
    public static final int setting_text_size;
    public static final int setting_font_size;
    public static final int setting_night_mode;
    public static final int setting_cb_night;
    public static final int setting_feedback;
    public static final int setting_recommend_app;
    public static final int setting_update;
    public static final int setting_about;

    public static final int grid_item_channel_name;
    public static final int grid_item_channel_del;

    public static final int start_view_pager;
    public static final int third_used_root;
    public static final int third_used_content;
    /**
     * The static block gives font_small through font_bigger the consecutive values 2131231029 to
     * 2131231032. image_non, image_always and image_wifi follow straight on at 2131231033 to
     * 2131231035.
     */
    public static final int font_small;
    public static final int font_middle;
    public static final int font_big;
    public static final int font_bigger;

    public static final int image_non;
    public static final int image_always;
    public static final int image_wifi;

    /**
     * Assigned in the static block as an unbroken run in declaration order, from
     * news_setting_radio_group at 2131231036 to news_setting_cb_day_night at 2131231041. This run
     * sits between image_wifi (2131231035) and news_content_root (2131231042).
     */
    public static final int news_setting_radio_group;
    public static final int news_setting_rb_small;
    public static final int news_setting_rb_medium;
    public static final int news_setting_rb_big;
    public static final int news_setting_rb_bigger;
    public static final int news_setting_cb_day_night;

    public static final int webview = 2131230873;
    /**
     * A single declaration makes both names blank finals, and the static block gives them
     * 2131231052 and 2131231053. rb3, declared much later, holds 2131231054 as a literal constant.
     * So in a switch, rb3 can be a case label but rb1 and rb2 cannot.
     */
    public static final int rb1, rb2;
    public static final int list_view = 2131230896;

    public static final int item_comment_remark_loadmore;
    /**
     * Only this entry in the item_comment group carries its number inline (2131230785). Its
     * neighbours, such as item_comment_head at 2131230781 and item_comment_msg at 2131230786, are
     * blank and set in the static block. Callers therefore compile this one into their own code
     * and read the others at run time.
     */
    public static final int item_comment_remark = 2131230785;
    public static final int item_comment_msg;
    public static final int item_comment_time;
    public static final int item_comment_nickname;
    public static final int item_comment_head;
    public static final int item_comment_tv_remark;
    public static final int item_remark_content;
    public static final int item_comment_iv_recommend;
    public static final int image_line;
    public static final int comment_title = 2131230813;
    public static final int comment_title_text = 2131230814;
    public static final int switcher = 2131230815;
    public static final int view_loading;
    public static final int view_comment_loading = 2131230825;
    public static final int footer_switcher = 2131230822;
    public static final int view_comment_btn_loadmore = 2131230823;
    public static final int view_dots_content = 2131230829;
    public static final int view_pager_recommend = 2131230828;
    public static final int recommend = 2131230827;
    public static final int comment_title_btn = 2131230839;
    public static final int part_comment_title = 2131230831;
    public static final int part_comment_title_text = 2131230832;
    public static final int view_comment_header_no_net = 2131230834;
    public static final int view_comment_header_no_data = 2131230836;
    public static final int view_comment_header_loading = 2131230837;
    public static final int view_comment_header_comment = 2131230833;
    public static final int view_comment_title = 2131230838;
    public static final int view_comment_header_switcher = 2131230830;
    /**
     * Listed among the comment entries, but its number, 2131231106, belongs to the
     * view_input_panel_ run further down. That run goes from view_input_score_panel at 2131231105
     * to view_input_panel_btn_recommend at 2131231111.
     */
    public static final int view_input_panel_switcher = 2131231106;
    public static final int news_details_input_view;
    public static final int news_details_text_comment;
    public static final int news_details_comment_badge;

    public static final int news_details_et_comment_content;
    public static final int news_details_btn_send_comment;
    public static final int news_details_switcher;
    public static final int news_details_scrollview;

    public static final int comment_view;

    public static final int main_scroll_my_channel;
    public static final int comment_root;
    public static final int comment_input_view;
    public static final int comment_btn_send_comment;
    public static final int comment_et_comment_content;

    public static final int main_btn_edit_channel;
    public static final int main_channel_content;

    public static final int main_viewpager;

    public static final int category_line;
    public static final int hot_label;
    public static final int frag_news_tips;

    public static final int input_view_background;

    public static final int channel_edit_tips;
    public static final int channel_edit_drag_grid;
    public static final int channel_edit_grid_all;

    public static final int frag_news_content_no_net;

    /**
     * The static block gives the seventeen item_list_news_ entries the consecutive values
     * 2131231062 to 2131231078, in the same order as they are declared here. item_pager_image
     * comes next at 2131231079.
     */
    public static final int item_list_news_switcher;
    public static final int item_list_news_right_image;
    public static final int item_list_news_title0;
    public static final int item_list_news_tool1;
    public static final int item_list_news_title1;
    public static final int item_list_news_tool2;
    public static final int item_list_news_title2;
    public static final int item_list_news_image1;
    public static final int item_list_news_image2;
    public static final int item_list_news_image3;
    public static final int item_list_news_tool3;
    public static final int item_list_news_divider;
    public static final int item_list_news_source;
    public static final int item_list_news_like_count;
    public static final int item_list_news_comment_count;
    public static final int item_list_news_time;
    public static final int item_list_news_extra;

    public static final int news_list;

    /**
     * item_pager_loading is an inline constant (2131231080), while item_pager_image on the next
     * line is blank and gets 2131231079 in the static block. The two differ in how callers compile
     * them, even though their numbers are adjacent.
     */
    public static final int item_pager_loading = 2131231080;
    public static final int item_pager_image;

    /**
     * The tool-bar numbers run from 2131230957 to 2131230965. news_tool_bar_more (2131230959) is
     * declared further down but fills the slot between back and write_comment.
     * news_details_comment_badge (2131230963) takes the slot between img_comment and like.
     */
    public static final int news_details_tool_bar;
    public static final int news_tool_bar_back;
    public static final int news_tool_bar_write_comment;
    public static final int news_tool_bar_comment;
    public static final int news_tool_bar_img_comment;
    public static final int news_tool_bar_share;
    public static final int news_tool_bar_like;

    public static final int news_details_top_line;

    public static final int news_details_media_name;
    public static final int news_details_time;
    public static final int news_details_title;
    public static final int news_details_web;
    public static final int news_details_zan_background;
    public static final int news_details_btn_zan;
    public static final int news_details_btn_zan_desc;
    public static final int new_details_btn_open_source;
    public static final int news_details_btn_reload;

    /**
     * root (2131230956, set in the static block) and root_view (2131230939, inline) are separate
     * entries with different numbers. Code that means one cannot use the other in its place.
     */
    public static final int root;
    public static final int share_panel;


    public static final int news_tool_bar_more;

    public static final int about_version;
    public static final int desc;

    /**
     * Inline constant 2131230724, part of a run whose other entries are declared in the
     * name-ordered block below. That run is left 2131230720, right 2131230721, margin 2131230722,
     * fullscreen 2131230723, then top_back 2131230725.
     */
    public static final int selected_view = 2131230724;
    public static final int action_view;

    public static final int ibtn_right;

    public static final int recommend_app_line;
    public static final int start_title = 2131231050;

    public static final int pull_container;

    public static final int tool_view;

    public static final int loading_view;
    public static final int web_father;

    public static final int view_content;
    public static final int web_view_up = 2131230861;
    public static final int web_view_bottom = 2131230860;
    public static final int refresh_arrow;
    /**
     * title (2131230872, inline) and tv_title (2131230776, set in the static block) hold different
     * numbers. The same holds for loading and view_loading, and for webview and web_main.
     */
    public static final int title = 2131230872;
    public static final int refresh_time = 2131231104;
    public static final int pull_note;
    public static final int new_label;
    public static final int setting_button = 2131231084;
    public static final int btn_setting;
    public static final int cb_night_mode;
    public static final int btn_offline;
    public static final int percent;
    public static final int download_item_pb;

    public static final int main_top_title;

    public static final int refresh_layout_root = 2131231101;
    public static final int recommend_comment_content;
    public static final int view_comment_newer_comment = 2131231115;

    /**
     * These inline constants form one unbroken run from panel_360_party at 2131231118 to
     * share_weixin_moment at 2131231127. The panel_official and item1 to item3 entries fill the
     * middle of the run.
     */
    public static final int image_360_party_icon = 2131231119;
    public static final int text_360_party_main = 2131231120;
    public static final int text_360_party_sub = 2131231121;
    public static final int panel_360_party = 2131231118;
    public static final int item1 = 2131231124;
    public static final int item2 = 2131231125;
    public static final int item3 = 2131231126;
    public static final int image_official_icon = 2131231123;
    public static final int panel_official = 2131231122;
    public static final int share_weixin_moment = 2131231127;

    public static final int sliding_item_icon;
    public static final int sliding_item_title;
    public static final int sliding_item_content;

    /**
     * The share entries cover 2131230986 to 2131230993 but mix both kinds. These three are inline
     * constants. share_panel, share_weixin_friend, share_weixin, share_sina_weibo and share_cancel
     * are blank and set in the static block. A switch over share ids can use only these three as
     * case labels.
     */
    public static final int share_qq_weibo = 2131230990;
    public static final int share_qzone = 2131230991;
    public static final int share_qq_friend = 2131230992;
    public static final int share_cancel;

    public static final int root_view = 2131230939;
    public static final int root_loading = 2131230940;

    /**
     * The static block gives this group 2131230995 to 2131231005. The one exception is 2131231000,
     * which is the inline constant bottom_btn_view. So vp_photo, bottom_view, desc, author and
     * time come first, and back, the two counts, share and save follow it.
     */
    public static final int school_picture_tv_desc;
    public static final int school_picture_tv_author;
    public static final int school_picture_tv_time;
    public static final int school_picture_vp_photo;
    public static final int school_picture_bottom_view;

    public static final int school_picture_btn_back;
    public static final int school_picture_tv_photo_current_count;
    public static final int school_picture_tv_photo_total_count;
    public static final int school_picture_btn_share;
    public static final int school_picture_btn_save;

    /**
     * From here to z_3, entries are declared in character order of their names, with inline
     * constants and blank finals mixed together. A new entry can be placed by name here. If it is
     * blank, it also needs a matching assignment in the static block.
     */
    public static final int abstract_layout_content = 2131230737;
    public static final int actionbarLayout = 2131230915;
    public static final int atDescTextView = 2131230927;
    public static final int atLayout = 2131230922;
    public static final int atTextView = 2131230926;
    public static final int backImageView = 2131230930;
    public static final int bottom_btn_view = 2131231000;
    public static final int bottom_panel = 2131230791;
    public static final int btn_all = 2131230826;
    public static final int btn_bind = 2131230805;
    public static final int btn_browser_back = 2131230851;
    public static final int btn_browser_close = 2131230852;
    public static final int btn_browser_option = 2131230854;
    public static final int btn_click = 2131230755;
    public static final int btn_close = 2131230795;
    public static final int btn_comfirm = 2131230884;
    public static final int btn_copy = 2131230843;
    public static final int btn_detail = 2131230889;
    public static final int btn_fuck_feedback = 2131230766;
    /**
     * Set in the static block to 2131230733 and 2131230734. These sit in a run that starts at
     * group_gender (2131230728) and goes through btn_nan, btn_nv, et_name and tv_tip (2131230729
     * to 2131230732), then on to gender_male and gender_female (2131230735, 2131230736).
     */
    public static final int btn_left;
    public static final int btn_nan = 2131230729;
    public static final int btn_necessary = 2131231081;
    public static final int btn_next;
    public static final int btn_nv = 2131230730;
    public static final int btn_phone = 2131230793;
    public static final int btn_pop_close;
    public static final int btn_qq = 2131230765;
    public static final int btn_refresh = 2131230863;
    public static final int btn_register = 2131230794;
    public static final int btn_right;
    public static final int btn_send = 2131230773;
    public static final int btn_share = 2131230864;
    public static final int btn_tips = 2131230767;
    public static final int btn_title_bar_back = 2131230738;
    public static final int btn_title_bar_right = 2131230740;
    public static final int btn_visibility = 2131230753;
    public static final int btn_wx = 2131230792;
    public static final int call_phone_main = 2131230806;
    public static final int captcha_edit_text = 2131230882;
    public static final int captcha_image = 2131230880;
    public static final int captcha_panel = 2131230879;
    public static final int captcha_progress = 2131230881;
    public static final int checkedImageView = 2131230935;
    public static final int close = 2131230912;
    public static final int closeImageView = 2131230919;
    public static final int comment_footer_loadmore_text = 2131230824;
    public static final int comment_footer_root = 2131230821;
    public static final int container = 2131230758;
    public static final int content = 2131230888;
    public static final int daijia_dialog_btn1 = 2131230848;
    public static final int daijia_dialog_driver = 2131230849;
    public static final int daijia_dialog_tv = 2131230850;
    public static final int dialog_title = 2131230727;
    public static final int divider = 2131230920;
    public static final int edit_text = 2131230799;
    public static final int et_account = 2131230751;
    public static final int et_content = 2131230772;
    public static final int et_feedback_content = 2131230763;
    public static final int et_name = 2131230731;
    public static final int et_pass_word = 2131230752;
    public static final int et_text = 2131230846;
    public static final int et_user_info = 2131230764;
    public static final int fuck_line = 2131230787;
    public static final int fuck_mask = 2131230790;
    public static final int fuckshit = 2131230857;
    public static final int fullscreen = 2131230723;
    public static final int gender_female = 2131230736;
    public static final int gender_male = 2131230735;
    public static final int gridView = 2131230932;
    public static final int grid_view = 2131230744;
    public static final int group_gender = 2131230728;
    public static final int hScrollView = 2131230924;
    public static final int head_panel = 2131230741;
    public static final int header = 2131230757;
    public static final int header_tip_no_net_fuck = 2131230818;
    public static final int header_title = 2131230726;
    public static final int html_refresh_btn = 2131230865;
    public static final int html_small_back_btn = 2131230866;
    public static final int html_tool_bar = 2131230862;
    public static final int imageRemoveBtn = 2131230929;
    public static final int imageView = 2131230928;
    public static final int imagesLinearLayout = 2131230925;
    public static final int include_titlebar = 2131230759;
    public static final int iv_head = 2131230743;
    public static final int iv_icon = 2131230845;
    public static final int iv_image = 2131230867;
    public static final int iv_no_net = 2131230835;
    public static final int iv_state_img = 2131230769;
    public static final int layout_bottom = 2131230847;
    public static final int layout_gender = 2131230748;
    public static final int layout_name = 2131230745;
    public static final int left = 2131230720;
    public static final int line1 = 2131230797;
    public static final int line2 = 2131230800;
    public static final int list = 2131230816;
    public static final int ll_error_type = 2131230760;
    public static final int ll_pop_dislike;
    public static final int ll_pop_like;
    public static final int loading;
    public static final int logoImageView = 2131230933;
    public static final int lost_password_text = 2131230804;
    public static final int lv_message = 2131230774;
    public static final int lv_session_list = 2131230768;
    public static final int mainRelLayout = 2131230916;
    public static final int main_btn_left;
    public static final int main_btn_right;
    public static final int margin = 2131230722;
    public static final int mask;
    public static final int message_edit_text = 2131230885;
    public static final int nameTextView = 2131230934;
    public static final int news_content_root = 2131231042;
    public static final int news_details_comment;
    public static final int nickname_panel = 2131230807;
    public static final int ok = 2131230875;
    public static final int okImageView = 2131230931;
    public static final int panel_top = 2131230856;
    public static final int passowrd_edit_text = 2131230887;
    public static final int phone_line = 2131230798;
    public static final int phone_number_text = 2131230878;
    /**
     * This is the only inline member of the rb family, at 2131231054. It directly follows rb2
     * (2131231053) and is followed by start2_radio_group (2131231055), which is set in the static
     * block.
     */
    public static final int rb3 = 2131231054;
    public static final int remark_input = 2131230777;
    public static final int remark_list = 2131230788;
    public static final int remark_loading = 2131230789;
    public static final int remark_root = 2131230780;
    public static final int resend_sms = 2131230886;
    public static final int right = 2131230721;
    public static final int right_arrow1 = 2131231013;
    public static final int right_arrow2 = 2131231016;
    public static final int share_sina_weibo;
    public static final int share_weixin;
    public static final int share_weixin_friend;
    public static final int show_password_btn = 2131230803;
    public static final int slidingmenumain = 2131230936;
    /**
     * The start entries fill 2131231050 to 2131231059. The order is start_title at 2131231050,
     * start1_radio_group at 2131231051, rb1 to rb3, then start2, start3 and start4, and finally
     * start5_arrow_down at 2131231059. Only start5_arrow_down and start_title carry their numbers
     * inline.
     */
    public static final int start1_radio_group;
    public static final int start2_btn_choose_car;
    public static final int start2_radio_group;
    public static final int start3_grid;
    public static final int start4_grid;
    public static final int start5_arrow_down = 2131231059;
    public static final int textCounterTextView = 2131230923;
    public static final int textEditText = 2131230921;
    public static final int tips = 2131230796;
    public static final int tips2 = 2131230801;
    public static final int tips_text = 2131230883;
    public static final int titleEditText = 2131230918;
    public static final int titleLayout = 2131230917;
    public static final int title_bar;
    public static final int title_content = 2131230871;
    public static final int tl_bottom = 2131230771;
    public static final int top_back = 2131230725;
    public static final int top_btn = 2131230858;
    public static final int top_loading;
    public static final int top_refresh;
    public static final int top_title = 2131230853;
    public static final int tv_category = 2131230761;
    public static final int tv_content = 2131230870;
    public static final int tv_date = 2131230868;
    public static final int tv_forget = 2131230756;
    public static final int tv_gender = 2131230750;
    public static final int tv_message = 2131230754;
    public static final int tv_name = 2131230747;
    public static final int tv_pop_dislike = 2131231099;
    public static final int tv_pop_like;
    public static final int tv_text_fe = 2131230770;
    public static final int tv_tip = 2131230732;
    public static final int tv_tip_bottom = 2131230844;
    public static final int tv_title;
    public static final int tv_title_bar_text = 2131230739;
    public static final int tv_username = 2131230869;
    public static final int view_comment_hot_comment;
    public static final int view_has_no_data = 2131230819;
    public static final int view_has_no_net = 2131230817;
    public static final int view_input = 2131230840;
    public static final int view_input_btn_submit = 2131230778;
    public static final int view_input_dt_content = 2131230779;
    /**
     * The view_input_panel_ buttons are not in numeric order here: fabiao is 2131231108, send is
     * 2131231110 and recommend is 2131231111. view_input_switcher_btn takes 2131231109 between
     * them.
     */
    public static final int view_input_panel_btn_fabiao = 2131231108;
    public static final int view_input_panel_btn_recommend = 2131231111;
    public static final int view_input_panel_btn_send = 2131231110;
    public static final int view_input_panel_et_msg = 2131231107;
    public static final int view_input_score_panel = 2131231105;
    public static final int view_input_switcher_btn = 2131231109;
    public static final int view_line1 = 2131230762;
    public static final int view_remark_content = 2131230842;
    public static final int vinfo_star = 2131230784;
    public static final int web_main = 2131230859;
    public static final int webview_progress = 2131230855;
    /**
     * The z_ entries are spread out rather than consecutive: 2131230742, 2131230746 and
     * 2131230749. The numbers between them belong to head_panel, iv_head, grid_view, layout_name,
     * tv_name, layout_gender and tv_gender.
     */
    public static final int z_1 = 2131230742;
    public static final int z_2 = 2131230746;
    public static final int z_3 = 2131230749;

    static {
        // Each blank final declared above must be assigned exactly once in this block; a missing
        // or repeated assignment will not compile. The block runs once, when the class is first
        // initialized. Reading only inline constants does not start that initialization. No
        // assignment reads another field, so the order of lines here does not affect the results.
        about_version = 2131230937;
        desc = 2131230938;
        jiumingdaocao = 2131230994;
        // cancel is declared first in the class but assigned here. Its number, 2131230876, lies
        // between ok (2131230875) and gift_webview (2131230877).
        cancel = 2131230876;
        laoer = 2131231007;
        setting_root = 2131231006;
        setting_1 = 2131231008;
        setting_2 = 2131231011;
        setting_recommend = 2131231009;
        setting_clean_cache = 2131231010;
        setting_3 = 2131231021;
        setting_push = 2131231018;
        setting_image_show_type = 2131231017;
        setting_image_show_mode = 2131231015;
        setting_text_size = 2131231014;
        setting_font_size = 2131231012;
        setting_night_mode = 2131231019;
        setting_cb_night = 2131231020;
        setting_feedback = 2131231022;
        setting_recommend_app = 2131231023;
        setting_update = 2131231025;
        setting_about = 2131231026;
        grid_item_channel_name = 2131231060;
        grid_item_channel_del = 2131231061;
        start_view_pager = 2131231027;
        third_used_root = 2131231117;
        third_used_content = 2131231028;
        font_small = 2131231029;
        font_middle = 2131231030;
        font_big = 2131231031;
        font_bigger = 2131231032;
        image_non = 2131231033;
        image_always = 2131231034;
        image_wifi = 2131231035;
        news_setting_radio_group = 2131231036;
        news_setting_rb_small = 2131231037;
        news_setting_rb_medium = 2131231038;
        news_setting_rb_big = 2131231039;
        news_setting_rb_bigger = 2131231040;
        news_setting_cb_day_night = 2131231041;
        // rb1 and rb2 are assigned separately, even though they share one declaration. Both lines
        // are needed: removing either one leaves that field unassigned and stops compilation.
        rb1 = 2131231052;
        rb2 = 2131231053;
        item_comment_remark_loadmore = 2131230811;
        item_comment_msg = 2131230786;
        item_comment_time = 2131230783;
        item_comment_nickname = 2131230782;
        item_comment_head = 2131230781;
        item_comment_tv_remark = 2131230809;
        item_remark_content = 2131230810;
        item_comment_iv_recommend = 2131230808;
        image_line = 2131230812;
        view_loading = 2131230820;
        news_details_input_view = 2131230967;
        news_details_text_comment = 2131230982;
        news_details_comment_badge = 2131230963;
        news_details_et_comment_content = 2131230969;
        news_details_btn_send_comment = 2131230968;
        news_details_switcher = 2131230970;
        news_details_scrollview = 2131230971;
        comment_view = 2131230950;
        main_scroll_my_channel = 2131230951;
        comment_root = 2131230946;
        comment_input_view = 2131230947;
        comment_btn_send_comment = 2131230948;
        comment_et_comment_content = 2131230949;
        main_btn_edit_channel = 2131230952;
        main_channel_content = 2131230953;
        main_viewpager = 2131230955;
        category_line = 2131230954;
        hot_label = 2131231113;
        frag_news_tips = 2131231049;
        input_view_background = 2131230966;
        channel_edit_tips = 2131230943;
        channel_edit_drag_grid = 2131230944;
        channel_edit_grid_all = 2131230945;
        frag_news_content_no_net = 2131231048;
        item_list_news_switcher = 2131231062;
        item_list_news_right_image = 2131231063;
        item_list_news_title0 = 2131231064;
        item_list_news_tool1 = 2131231065;
        item_list_news_title1 = 2131231066;
        item_list_news_tool2 = 2131231067;
        item_list_news_title2 = 2131231068;
        item_list_news_image1 = 2131231069;
        item_list_news_image2 = 2131231070;
        item_list_news_image3 = 2131231071;
        item_list_news_tool3 = 2131231072;
        item_list_news_divider = 2131231073;
        item_list_news_source = 2131231074;
        item_list_news_like_count = 2131231075;
        item_list_news_comment_count = 2131231076;
        item_list_news_time = 2131231077;
        item_list_news_extra = 2131231078;
        news_list = 2131231046;
        item_pager_image = 2131231079;
        news_details_tool_bar = 2131230957;
        news_tool_bar_back = 2131230958;
        news_tool_bar_write_comment = 2131230960;
        news_tool_bar_comment = 2131230961;
        news_tool_bar_img_comment = 2131230962;
        news_tool_bar_share = 2131230965;
        news_tool_bar_like = 2131230964;
        news_details_top_line = 2131230973;
        news_details_media_name = 2131230974;
        news_details_time = 2131230975;
        news_details_title = 2131230976;
        news_details_web = 2131230977;
        news_details_zan_background = 2131230978;
        news_details_btn_zan = 2131230979;
        news_details_btn_zan_desc = 2131230980;
        new_details_btn_open_source = 2131230981;
        news_details_btn_reload = 2131230984;
        root = 2131230956;
        share_panel = 2131230986;
        news_tool_bar_more = 2131230959;
        view_content = 2131230942;
        action_view = 2131231044;
        ibtn_right = 2131230941;
        recommend_app_line = 2131231024;
        pull_container = 2131231043;
        tool_view = 2131231045;
        loading_view = 2131231047;
        web_father = 2131230972;
        refresh_arrow = 2131231102;
        pull_note = 2131231103;
        new_label = 2131231116;
        btn_setting = 2131231085;
        cb_night_mode = 2131231086;
        btn_offline = 2131231087;
        percent = 2131231090;
        download_item_pb = 2131231089;
        main_top_title = 2131231093;
        recommend_comment_content = 2131231114;

        sliding_item_icon = 2131231082;
        sliding_item_title = 2131231083;
        sliding_item_content = 2131231088;

        // share_cancel (2131230993) closes the share run. It is assigned here, while its
        // neighbours share_qq_weibo, share_qzone and share_qq_friend (2131230990 to 2131230992)
        // are inline.
        share_cancel = 2131230993;

        btn_left = 2131230733;
        btn_right = 2131230734;

        school_picture_tv_desc = 2131230997;
        school_picture_tv_author = 2131230998;
        school_picture_tv_time = 2131230999;
        school_picture_vp_photo = 2131230995;
        school_picture_bottom_view = 2131230996;

        school_picture_btn_back = 2131231001;
        school_picture_tv_photo_current_count = 2131231002;
        school_picture_tv_photo_total_count = 2131231003;
        school_picture_btn_share = 2131231004;
        school_picture_btn_save = 2131231005;

        // From btn_next onward, the assignments follow the same name order as the blank entries in
        // the sorted declaration block, so a new blank entry there can be matched by a line placed
        // by name here.
        btn_next = 2131230802;
        btn_pop_close = 2131231100;
        ll_pop_dislike = 2131231098;
        ll_pop_like = 2131231096;
        loading = 2131230841;
        main_btn_left = 2131231091;
        main_btn_right = 2131231095;
        mask = 2131230985;
        news_details_comment = 2131230983;
        share_sina_weibo = 2131230989;
        share_weixin = 2131230988;
        share_weixin_friend = 2131230987;
        start1_radio_group = 2131231051;
        start2_btn_choose_car = 2131231056;
        start2_radio_group = 2131231055;
        start3_grid = 2131231057;
        start4_grid = 2131231058;
        title_bar = 2131230775;
        top_loading = 2131231094;
        top_refresh = 2131231092;
        tv_pop_like = 2131231097;
        tv_title = 2131230776;
        view_comment_hot_comment = 2131231112;
    }

    /**
     * Declared after the static block, but as a constant with an inline value, its 2131230877 is
     * set before any static initializer code runs. Callers also get it copied into their own code
     * at compile time, so its position in the file changes nothing.
     */
    public static final int gift_webview = 2131230877;
}
