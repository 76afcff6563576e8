/*
 * Holds the integer view ids that the comment code passes to findViewById, such as
 * view_remark_content in RemarkAdapter.getView. Every field is a blank static final, given its
 * value once in the static block, which runs when the class is first initialized, for example at
 * the first read of one of its fields. Each value must equal the id of the matching view in the
 * inflated layout. The field name is only the Java handle: renaming a field changes nothing at run
 * time, while changing a number changes which view is found.
 */
package cn.callalin.android.comment;

public final class ViewIds {
    /**
     * None of these is a compile-time constant, since the values are assigned in the static block,
     * so switch case labels cannot use them. A field declared here with no assignment below is a
     * compile error, so a new id needs both lines.
     */
    public static final int abstract_layout_content;
    public static final int actionbarLayout;
    public static final int atDescTextView;
    public static final int atLayout;
    public static final int atTextView;
    public static final int backImageView;
    public static final int bottom_btn;

    public static final int bottom_image;
    public static final int bottom_panel;
    public static final int btn_all;
    public static final int btn_bind;
    public static final int btn_browser_back;

    public static final int btn_browser_close;
    public static final int btn_browser_option;
    public static final int btn_click;
    public static final int btn_close;
    public static final int btn_comfirm;

    public static final int btn_copy;
    public static final int btn_detail;
    public static final int btn_left;
    public static final int btn_nan;
    public static final int btn_next;

    public static final int btn_nv;
    public static final int btn_phone;
    public static final int btn_qq;

    public static final int btn_refresh;
    public static final int btn_register;
    public static final int btn_right;
    public static final int btn_share;
    public static final int btn_title_bar_back;

    public static final int btn_title_bar_right;
    public static final int btn_visibility;
    public static final int btn_wx;
    public static final int call_phone_main;
    public static final int cancel;

    public static final int captcha_edit_text;
    public static final int captcha_image;
    public static final int captcha_panel;
    public static final int captcha_progress;
    public static final int checkedImageView;

    public static final int closeImageView;
    public static final int comment_footer_loadmore_text;
    public static final int comment_footer_root;
    public static final int comment_title;
    public static final int comment_title_btn;

    public static final int comment_title_text;
    public static final int container;
    public static final int content;
    public static final int daijia_dialog_btn1;
    public static final int daijia_dialog_driver;

    public static final int daijia_dialog_tv;
    public static final int dialog_title;
    public static final int divider;
    public static final int edit_text;
    public static final int et_account;

    public static final int et_name;
    public static final int et_pass_word;
    public static final int et_text;
    public static final int footer_switcher;
    public static final int fuck_line;

    public static final int fuck_mask;
    public static final int fuckshit;
    public static final int gender_female;
    public static final int gender_male;
    public static final int gift_webview;

    public static final int gridView;
    public static final int grid_view;
    public static final int group_gender;
    public static final int hScrollView;
    public static final int head_panel;
    public static final int header;
    public static final int header_tip_no_net_fuck;
    public static final int header_title;
    public static final int html_refresh_btn;
    public static final int html_small_back_btn;
    public static final int html_tool_bar;
    public static final int imageRemoveBtn;
    public static final int imageView;
    public static final int image_360_party_icon;
    public static final int image_line;
    public static final int image_official_icon;
    public static final int imagesLinearLayout;

    public static final int item_comment_head;
    public static final int item_comment_iv_recommend;
    public static final int item_comment_msg;
    public static final int item_comment_nickname;
    public static final int item_comment_remark;

    public static final int item_comment_remark_loadmore;
    public static final int item_comment_time;
    public static final int item_comment_tv_remark;
    public static final int item_remark_content;
    public static final int iv_head;

    public static final int iv_icon;
    public static final int iv_image;
    public static final int iv_no_net;
    public static final int layout_bottom;
    public static final int layout_gender;
    public static final int layout_name;
    public static final int line1;
    public static final int line2;
    public static final int list;
    public static final int loading;
    public static final int logoImageView;
    public static final int lost_password_text;

    public static final int mainRelLayout;
    public static final int message_edit_text;
    public static final int nameTextView;
    public static final int nickname_panel;
    public static final int ok;
    public static final int okImageView;

    public static final int panel_360_party;
    public static final int panel_official;
    public static final int panel_top;
    public static final int part_comment_title;
    public static final int part_comment_title_text;
    public static final int passowrd_edit_text;
    public static final int phone_line;
    public static final int phone_number_text;
    public static final int recommend;
    public static final int remark_input;
    public static final int remark_list;
    public static final int remark_loading;
    public static final int remark_root;
    public static final int resend_sms;
    public static final int share_cancel;
    public static final int share_qq_friend;
    public static final int share_qq_weibo;
    public static final int share_qzone;
    public static final int share_sina_weibo;
    public static final int share_weixin;
    public static final int share_weixin_moment;
    public static final int show_password_btn;
    public static final int switcher;
    public static final int textCounterTextView;
    public static final int textEditText;
    public static final int text_360_party_main;
    public static final int text_360_party_sub;
    public static final int tips;
    public static final int tips2;
    public static final int tips_text;
    public static final int title;
    public static final int titleEditText;
    public static final int titleLayout;
    public static final int title_bar;
    public static final int title_content;
    public static final int top_back;
    public static final int top_btn;
    public static final int top_image;
    public static final int top_title;
    public static final int tv_forget;
    public static final int tv_gender;
    public static final int tv_message;
    public static final int tv_name;
    public static final int tv_tip;
    public static final int tv_tip_bottom;
    public static final int tv_title;
    public static final int tv_title_bar_text;
    public static final int view_comment_btn_loadmore;

    public static final int view_comment_header_comment;

    public static final int view_comment_header_loading;

    public static final int view_comment_header_no_data;

    public static final int view_comment_header_no_net;

    public static final int view_comment_header_switcher;

    public static final int view_comment_loading;

    public static final int view_comment_title;

    public static final int view_dots_content;

    public static final int view_has_no_data;

    public static final int view_has_no_net;

    public static final int view_input;

    public static final int view_input_btn_submit;

    public static final int view_input_dt_content;

    public static final int view_loading;

    public static final int view_pager_recommend;

    /**
     * RemarkAdapter looks this id up in each row inflated from LayoutIds.cmt__view_remark and
     * stores the result in ViewHolder.contentText.
     */
    public static final int view_remark_content;

    public static final int vinfo_star;
    public static final int web_main;
    public static final int web_view_bottom;
    public static final int web_view_up;
    public static final int webview;
    public static final int webview_progress;
    public static final int z_1;
    public static final int z_2;
    public static final int z_3;

    static {
        // Assignments run in text order during class initialization, and that order sometimes
        // differs from the declarations. For example, title_content is set here before
        // titleEditText, titleLayout and title_bar, though it was declared after them. This does
        // no harm, because no assignment reads another field.
        abstract_layout_content = 2131230737;
        // The numbers do not follow the alphabetical order of the names. abstract_layout_content
        // is 2131230737, while actionbarLayout, declared right after it, is 2131230915, so an id
        // cannot be inferred from its neighbours.
        actionbarLayout = 2131230915;
        atDescTextView = 2131230927;
        atLayout = 2131230922;
        atTextView = 2131230926;
        backImageView = 2131230930;

        bottom_btn = 2131230874;
        bottom_image = 2131230891;
        bottom_panel = 2131230791;
        btn_all = 2131230826;
        btn_bind = 2131230805;

        btn_browser_back = 2131230851;
        btn_browser_close = 2131230852;
        btn_browser_option = 2131230854;
        btn_click = 2131230755;
        btn_close = 2131230795;

        btn_comfirm = 2131230884;
        btn_copy = 2131230843;
        btn_detail = 2131230889;
        btn_left = 2131230733;
        btn_nan = 2131230729;

        btn_next = 2131230802;
        btn_nv = 2131230730;
        btn_phone = 2131230793;
        btn_qq = 2131230765;

        btn_refresh = 2131230863;
        btn_register = 2131230794;
        btn_right = 2131230734;
        btn_share = 2131230864;
        btn_title_bar_back = 2131230738;

        btn_title_bar_right = 2131230740;
        btn_visibility = 2131230753;
        btn_wx = 2131230792;
        call_phone_main = 2131230806;
        cancel = 2131230876;

        captcha_edit_text = 2131230882;
        captcha_image = 2131230880;
        captcha_panel = 2131230879;
        captcha_progress = 2131230881;
        checkedImageView = 2131230935;

        closeImageView = 2131230919;
        comment_footer_loadmore_text = 2131230824;
        comment_footer_root = 2131230821;
        comment_title = 2131230813;
        comment_title_btn = 2131230839;

        comment_title_text = 2131230814;
        container = 2131230758;
        content = 2131230888;
        daijia_dialog_btn1 = 2131230848;
        daijia_dialog_driver = 2131230849;

        daijia_dialog_tv = 2131230850;
        dialog_title = 2131230727;
        divider = 2131230920;
        edit_text = 2131230799;
        et_account = 2131230751;

        et_name = 2131230731;
        et_pass_word = 2131230752;
        et_text = 2131230846;
        footer_switcher = 2131230822;
        fuck_line = 2131230787;

        fuck_mask = 2131230790;
        fuckshit = 2131230857;
        gender_female = 2131230736;
        gender_male = 2131230735;
        gift_webview = 2131230877;

        gridView = 2131230932;
        grid_view = 2131230744;
        group_gender = 2131230728;
        hScrollView = 2131230924;
        head_panel = 2131230741;

        header = 2131230757;
        header_tip_no_net_fuck = 2131230818;
        header_title = 2131230726;
        html_refresh_btn = 2131230865;
        html_small_back_btn = 2131230866;

        html_tool_bar = 2131230862;
        imageRemoveBtn = 2131230929;
        imageView = 2131230928;
        image_360_party_icon = 2131231119;
        image_line = 2131230812;

        image_official_icon = 2131231123;
        imagesLinearLayout = 2131230925;
        item_comment_head = 2131230781;
        item_comment_iv_recommend = 2131230808;
        item_comment_msg = 2131230786;

        item_comment_nickname = 2131230782;
        item_comment_remark = 2131230785;
        item_comment_remark_loadmore = 2131230811;
        item_comment_time = 2131230783;
        item_comment_tv_remark = 2131230809;

        item_remark_content = 2131230810;
        iv_head = 2131230743;
        iv_icon = 2131230845;
        iv_image = 2131230867;
        iv_no_net = 2131230835;

        layout_bottom = 2131230847;
        layout_gender = 2131230748;
        layout_name = 2131230745;
        line1 = 2131230797;
        line2 = 2131230800;

        list = 2131230816;
        loading = 2131230841;
        logoImageView = 2131230933;
        lost_password_text = 2131230804;

        mainRelLayout = 2131230916;
        message_edit_text = 2131230885;
        nameTextView = 2131230934;
        nickname_panel = 2131230807;
        ok = 2131230875;

        okImageView = 2131230931;
        panel_360_party = 2131231118;

        panel_official = 2131231122;
        panel_top = 2131230856;
        part_comment_title = 2131230831;
        part_comment_title_text = 2131230832;
        passowrd_edit_text = 2131230887;

        phone_line = 2131230798;
        phone_number_text = 2131230878;
        recommend = 2131230827;
        remark_input = 2131230777;
        remark_list = 2131230788;

        remark_loading = 2131230789;
        remark_root = 2131230780;
        resend_sms = 2131230886;
        share_cancel = 2131230993;
        share_qq_friend = 2131230992;

        share_qq_weibo = 2131230990;
        share_qzone = 2131230991;
        share_sina_weibo = 2131230989;
        share_weixin = 2131230988;
        share_weixin_moment = 2131231127;

        show_password_btn = 2131230803;
        switcher = 2131230815;
        textCounterTextView = 2131230923;
        textEditText = 2131230921;
        text_360_party_main = 2131231120;

        text_360_party_sub = 2131231121;
        tips = 2131230796;
        tips2 = 2131230801;
        tips_text = 2131230883;
        title = 2131230872;

        title_content = 2131230871;
        titleEditText = 2131230918;
        titleLayout = 2131230917;
        title_bar = 2131230775;
        top_back = 2131230725;

        top_btn = 2131230858;
        top_image = 2131230890;
        top_title = 2131230853;
        tv_forget = 2131230756;
        tv_gender = 2131230750;

        tv_message = 2131230754;
        tv_name = 2131230747;
        tv_tip = 2131230732;
        tv_tip_bottom = 2131230844;
        tv_title = 2131230776;

        tv_title_bar_text = 2131230739;
        view_comment_btn_loadmore = 2131230823;
        view_comment_header_comment = 2131230833;
        view_comment_header_loading = 2131230837;
        view_comment_header_no_data = 2131230836;

        view_comment_header_no_net = 2131230834;
        view_comment_header_switcher = 2131230830;
        view_comment_loading = 2131230825;
        view_comment_title = 2131230838;
        view_dots_content = 2131230829;

        view_has_no_data = 2131230819;
        view_has_no_net = 2131230817;
        view_input = 2131230840;
        view_input_btn_submit = 2131230778;
        view_input_dt_content = 2131230779;

        view_loading = 2131230820;
        view_pager_recommend = 2131230828;
        // If the row layout has no view with this id, findViewById in RemarkAdapter.getView
        // returns null and the setText call on the holder's TextView throws a
        // NullPointerException, so this value and the layout must change together.
        view_remark_content = 2131230842;
        vinfo_star = 2131230784;
        web_main = 2131230859;

        web_view_bottom = 2131230860;
        web_view_up = 2131230861;
        webview = 2131230873;
        webview_progress = 2131230855;
        // z_1, z_2 and z_3 hold 2131230742, 2131230746 and 2131230749, so they are not consecutive
        // and z_2 cannot be reached as z_1 plus one.
        z_1 = 2131230742;
        z_2 = 2131230746;
        z_3 = 2131230749;
    }
}
