/*
 * Re-exposes animation resource ids from the generated R class as static int constants, so other
 * code can name them through one holder. Several appear in pairs, such as in/out or left/right.
 */
package cn.callalin.android.qichetoutiao.lib;

public final class AnimRes {

    /**
     * The first group names the library R class by its full name; each constant copies the id of
     * the animation with the same name.
     */
    public static final int slide_in_right = cn.callalin.android.qichetoutiao.lib.R.anim.slide_in_right;
    public static final int slide_out_right = cn.callalin.android.qichetoutiao.lib.R.anim.slide_out_right;
    public static final int non_anim = cn.callalin.android.qichetoutiao.lib.R.anim.non_anim;
	public static final int heart_in = cn.callalin.android.qichetoutiao.lib.R.anim.heart_in;
	public static final int heart_out = cn.callalin.android.qichetoutiao.lib.R.anim.heart_out;
	public static final int rotate_up = cn.callalin.android.qichetoutiao.lib.R.anim.rotate_up;
	public static final int rotate_down = cn.callalin.android.qichetoutiao.lib.R.anim.rotate_down;
	public static final int bottom_panel_in = cn.callalin.android.qichetoutiao.lib.R.anim.bottom_panel_in;
	public static final int bottom_panel_out = cn.callalin.android.qichetoutiao.lib.R.anim.bottom_panel_out;
	public static final int circle_loading = cn.callalin.android.qichetoutiao.lib.R.anim.circle_loading;
	public static final int left_panel_out = cn.callalin.android.qichetoutiao.lib.R.anim.left_panel_out;
	public static final int right_panel_in = cn.callalin.android.qichetoutiao.lib.R.anim.right_panel_in;

	/**
	 * Plain R resolves to the same class as the fully qualified name above, because this file sits
	 * in that package and imports no other R.
	 */
	public static final int account_left_in = R.anim.account_left_in;
    public static final int account_left_out = R.anim.account_left_out;
    public static final int account_right_in = R.anim.account_right_in;
    public static final int account_right_out = R.anim.account_right_out;

    public static final int slide_left_in = R.anim.slide_left_in;
    public static final int slide_left_out = R.anim.slide_left_out;
    public static final int slide_right_out = R.anim.slide_right_out;

    public static final int tips_in = R.anim.tips_in;
    public static final int tips_out = R.anim.tips_out;

}
