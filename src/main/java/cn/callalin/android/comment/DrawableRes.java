/*
 * Gathers the comment views' drawable ids into one class of constants, each holding the same-named
 * R.drawable value, so the views can refer to them without reaching into R themselves.
 */
package cn.callalin.android.comment;

import cn.callalin.android.qichetoutiao.lib.R;

/**
 * Drawables of the comment views. No number is given for these anywhere, so they are read from
 * the generated R.
 */
public final class DrawableRes {
    public static final int cmt__btn_comment_loadmore = R.drawable.cmt__btn_comment_loadmore;
    /**
     * The load-more button and the no-comment icon each come as a day and a night pair, so the two
     * drawables in a pair must be picked together.
     */
    public static final int cmt__btn_comment_loadmore_night = R.drawable.cmt__btn_comment_loadmore_night;
    public static final int cmt__cv_indicator = R.drawable.cmt__cv_indicator;
    public static final int cmt__ic_default_head = R.drawable.cmt__ic_default_head;
    public static final int cmt__ic_no_comment = R.drawable.cmt__ic_no_comment;
    public static final int cmt__ic_no_comment_night = R.drawable.cmt__ic_no_comment_night;
}
