/*
 * Collects drawable ids into static final int fields, so other classes such as AllChannelAdapter
 * pick images through this class rather than through R. Most images come as a day and a night
 * variant with matching names. Callers choose one of the pair by the night-mode setting, as the
 * channel grid does with its item backgrounds. Adding an image means adding a field here with the
 * same name as its R entry.
 */
package cn.callalin.android.qichetoutiao.lib;

/**
 * Drawable resource ids of the app's own images, copied from R by name when the class loads, as
 * ColorRes does for colors.
 */
public final class DrawableRes {

    /**
     * Default head image; it has only one variant.
     */
    public static final int ic_default_head = R.drawable.ic_default_head;
    /**
     * Input box background; the _night entry that follows is its dark version.
     */
    public static final int toutiao__bg_input_view = R.drawable.toutiao__bg_input_view;
    public static final int toutiao__bg_input_view_night = R.drawable.toutiao__bg_input_view_night;
    /**
     * Channel item backgrounds. AllChannelAdapter uses the _day and _night entries for channels
     * not yet added; the _default entry and its night version form a separate pair.
     */
    public static final int toutiao__bg_item_channel_day = R.drawable.toutiao__bg_item_channel_day;
    public static final int toutiao__bg_item_channel_default = R.drawable.toutiao__bg_item_channel_default;
    public static final int toutiao__bg_item_channel_default_night = R.drawable.toutiao__bg_item_channel_default_night;
    public static final int toutiao__bg_item_channel_night = R.drawable.toutiao__bg_item_channel_night;
    /**
     * List item backgrounds, day then night.
     */
    public static final int toutiao__bg_item_list_day = R.drawable.toutiao__bg_item_list_day;
    public static final int toutiao__bg_item_list_night = R.drawable.toutiao__bg_item_list_night;
    /**
     * Settings list background, listed only in its day variant.
     */
    public static final int toutiao__bg_setting_list_day = R.drawable.toutiao__bg_setting_list_day;
    /**
     * A checked-state circle background with one variant only.
     */
    public static final int toutiao__bg_start_circle_checked = R.drawable.toutiao__bg_start_circle_checked;
    /**
     * Title bar backgrounds, day then night.
     */
    public static final int toutiao__bg_title_bar = R.drawable.toutiao__bg_title_bar;
    public static final int toutiao__bg_title_bar_night = R.drawable.toutiao__bg_title_bar_night;
    /**
     * Back button images, day then night. The news_back pair further down is a separate set.
     */
    public static final int toutiao__btn_back_day = R.drawable.toutiao__btn_back_day;
    public static final int toutiao__btn_back_night = R.drawable.toutiao__btn_back_night;
    /**
     * Open-source button images, day then night.
     */
    public static final int toutiao__btn_open_source_day = R.drawable.toutiao__btn_open_source_day;
    public static final int toutiao__btn_open_source_night = R.drawable.toutiao__btn_open_source_night;
    /**
     * The divider and the list divider each come in a day and a night variant.
     */
    public static final int toutiao__divider = R.drawable.toutiao__divider;
    public static final int toutiao__divider_night = R.drawable.toutiao__divider_night;
    /**
     * Heart images: a default background for each mode, then checked, default and pop states that
     * are not split by mode.
     */
    public static final int toutiao__heart_background_default = R.drawable.toutiao__heart_background_default;
    public static final int toutiao__heart_background_default_night = R.drawable.toutiao__heart_background_default_night;
    public static final int toutiao__ic_extra = R.drawable.toutiao__ic_extra;
    public static final int toutiao__ic_extra_night = R.drawable.toutiao__ic_extra_night;
    public static final int toutiao__ic_heart_checked = R.drawable.toutiao__ic_heart_checked;
    public static final int toutiao__ic_heart_default = R.drawable.toutiao__ic_heart_default;
    public static final int toutiao__ic_heart_pop = R.drawable.toutiao__ic_heart_pop;
    public static final int toutiao__ic_heart_pop_checked = R.drawable.toutiao__ic_heart_pop_checked;
    /**
     * Pull-down arrow, day then night.
     */
    public static final int toutiao__ic_pulldown_arrow_day = R.drawable.toutiao__ic_pulldown_arrow_day;
    public static final int toutiao__ic_pulldown_arrow_night = R.drawable.toutiao__ic_pulldown_arrow_night;
    /**
     * Zan heart images, unchecked then checked, with no night split.
     */
    public static final int toutiao__ic_zan_heart = R.drawable.toutiao__ic_zan_heart;
    public static final int toutiao__ic_zan_heart_checked = R.drawable.toutiao__ic_zan_heart_checked;
    /**
     * Default image and load-failure image, each with one variant.
     */
    public static final int toutiao__image_default = R.drawable.toutiao__image_default;
    public static final int toutiao__img_load_failure = R.drawable.toutiao__img_load_failure;
    public static final int toutiao__list_divider = R.drawable.toutiao__list_divider;
    public static final int toutiao__list_divider_night = R.drawable.toutiao__list_divider_night;
    /**
     * News icons for back, comment, heart, more and share, most followed by a _night twin.
     * news_heart_checked has no night twin.
     */
    public static final int toutiao__news_back = R.drawable.toutiao__news_back;
    public static final int toutiao__news_back_night = R.drawable.toutiao__news_back_night;
    public static final int toutiao__news_comment = R.drawable.toutiao__news_comment;
    public static final int toutiao__news_comment_night = R.drawable.toutiao__news_comment_night;
    public static final int toutiao__news_heart_checked = R.drawable.toutiao__news_heart_checked;
    public static final int toutiao__news_heart_default = R.drawable.toutiao__news_heart_default;
    public static final int toutiao__news_heart_default_night = R.drawable.toutiao__news_heart_default_night;
    public static final int toutiao__news_more = R.drawable.toutiao__news_more;
    public static final int toutiao__news_more_night = R.drawable.toutiao__news_more_night;
    public static final int toutiao__news_share = R.drawable.toutiao__news_share;
    public static final int toutiao__news_share_night = R.drawable.toutiao__news_share_night;
    /**
     * Shadow image with a single variant.
     */
    public static final int toutiao__shadowleft = R.drawable.toutiao__shadowleft;
    /**
     * Write-comment image, day then night.
     */
    public static final int toutiao__write_comment = R.drawable.toutiao__write_comment;
    public static final int toutiao__write_comment_night = R.drawable.toutiao__write_comment_night;

}
