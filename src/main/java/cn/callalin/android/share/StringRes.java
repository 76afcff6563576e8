/*
 * Maps string names to int constants in one final class with no methods, so code can name a string
 * such as share_completed instead of writing its number. Values increase with the alphabetical
 * order of the names, with gaps, so neither a name's position nor a neighbour's value gives its
 * number.
 */
package cn.callalin.android.share;

/**
 * Each field is a static final int initialised with a literal, so the compiler copies the number
 * into every class that uses it. Editing a value here has no effect on those classes until they
 * are rebuilt.
 */
public final class StringRes {
    public static final int action_settings = 2131361792;
    public static final int app_name = 2131361793;
    public static final int bind_phone_step1_top_tips = 2131361794;
    public static final int bluetooth = 2131361795;
    public static final int cancel = 2131361796;
    /**
     * The values jump from 2131361796 to 2131361801 here. Gaps like this recur further down, for
     * example before email, finish, line and pinterest.
     */
    public static final int douban = 2131361801;
    public static final int dropbox = 2131361802;
    public static final int email = 2131361810;
    public static final int evernote = 2131361811;
    public static final int facebook = 2131361812;
    public static final int facebookmessenger = 2131361813;
    public static final int finish = 2131361817;
    public static final int flickr = 2131361818;
    public static final int foursquare = 2131361819;
    /**
     * This name sorts before googleplus because '_' comes before 'p' in character order. Its stem
     * google_plus also differs from the googleplus entry, unlike pairs such as qq and
     * qq_client_inavailable.
     */
    public static final int google_plus_client_inavailable = 2131361820;
    public static final int googleplus = 2131361821;
    public static final int hello_world = 2131361822;
    public static final int instagram = 2131361823;
    public static final int instagram_client_inavailable = 2131361824;
    /**
     * The instapager_ and instapaper_ prefixes are distinct names, so each entry must be
     * referenced exactly as spelled here.
     */
    public static final int instapager_email_or_password_incorrect = 2131361825;
    public static final int instapager_login_html = 2131361826;
    public static final int instapaper = 2131361827;
    public static final int instapaper_email = 2131361828;
    public static final int instapaper_login = 2131361829;
    public static final int instapaper_logining = 2131361830;
    public static final int instapaper_pwd = 2131361831;
    public static final int kaixin = 2131361832;
    public static final int kakaostory = 2131361833;
    public static final int kakaostory_client_inavailable = 2131361834;
    public static final int kakaotalk = 2131361835;
    public static final int kakaotalk_client_inavailable = 2131361836;
    public static final int line = 2131361845;
    public static final int line_client_inavailable = 2131361846;
    public static final int linkedin = 2131361847;
    public static final int list_friends = 2131361848;
    public static final int mingdao = 2131361849;
    public static final int mingdao_share_content = 2131361850;
    public static final int multi_share = 2131361851;
    public static final int neteasemicroblog = 2131361852;
    public static final int pinterest = 2131361859;
    public static final int pinterest_client_inavailable = 2131361860;
    public static final int pocket = 2131361861;
    public static final int product = 2131361862;
    public static final int product_category = 2131361863;
    public static final int pull_to_refresh = 2131361864;
    /**
     * qq, qzone and the share_to_qq, share_to_qzone and share_to_qzone_default entries are
     * separate constants. share_to_qzone_default is the only share_to_ name with an extra suffix.
     */
    public static final int qq = 2131361865;
    public static final int qq_client_inavailable = 2131361866;
    public static final int qzone = 2131361867;
    public static final int refreshing = 2131361868;
    public static final int release_to_refresh = 2131361869;
    public static final int renren = 2131361871;
    public static final int select_a_friend = 2131361872;
    public static final int select_one_plat_at_least = 2131361873;
    public static final int shake2share = 2131361874;
    /**
     * share, share_canceled, share_completed, share_failed and share_to each hold their own
     * number. Passing the wrong one still compiles, since every field is a plain int.
     */
    public static final int share = 2131361875;
    public static final int share_canceled = 2131361876;
    public static final int share_completed = 2131361877;
    public static final int share_failed = 2131361878;
    public static final int share_to = 2131361879;
    public static final int share_to_mingdao = 2131361880;
    public static final int share_to_qq = 2131361881;
    public static final int share_to_qzone = 2131361882;
    public static final int share_to_qzone_default = 2131361883;
    public static final int sharing = 2131361884;
    public static final int shortmessage = 2131361885;
    public static final int sinaweibo = 2131361886;
    public static final int sohumicroblog = 2131361887;
    public static final int sohusuishenkan = 2131361888;
    public static final int tencentweibo = 2131361889;
    public static final int test_dpi = 2131361890;
    public static final int title_activity_bind_phone_step1 = 2131361891;
    public static final int tumblr = 2131361893;
    public static final int twitter = 2131361894;
    public static final int use_login_button = 2131361896;
    public static final int vkontakte = 2131361897;
    public static final int website = 2131361899;
    /**
     * wechat, wechatfavorite and wechatmoments are three separate entries, and only wechat has a
     * _client_inavailable partner. yixin and yixinmoments follow the same pattern.
     */
    public static final int wechat = 2131361900;
    public static final int wechat_client_inavailable = 2131361901;
    public static final int wechatfavorite = 2131361902;
    public static final int wechatmoments = 2131361903;
    public static final int weibo_oauth_regiseter = 2131361904;
    public static final int weibo_upload_content = 2131361905;
    public static final int whatsapp = 2131361906;
    public static final int whatsapp_client_inavailable = 2131361907;
    public static final int yixin = 2131361908;
    public static final int yixin_client_inavailable = 2131361909;
    public static final int yixinmoments = 2131361910;
    public static final int youdao = 2131361911;
}
