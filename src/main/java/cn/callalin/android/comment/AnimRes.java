/*
 * Integer ids for the module's animation resources, referred to by name in code; the values are
 * not contiguous, so ids falling in the gaps are not listed here.
 */
package cn.callalin.android.comment;

public final class AnimRes {
	public static final int account_left_in = 0x7f040000;
	public static final int account_left_out = 0x7f040001;
	public static final int account_right_in = 0x7f040002;
	public static final int account_right_out = 0x7f040003;
	public static final int bottom_panel_in = 0x7f040004;
	public static final int bottom_panel_out = 0x7f040005;
	public static final int circle_loading = 0x7f040006;
	public static final int left_panel_out = 0x7f040009;
	public static final int right_panel_in = 0x7f04000b;
}
