/*
 * Holds four int constants named for panel animations; as compile-time constants, callers get
 * their values inlined.
 */
package cn.callalin.android.core;

public final class AnimRes
{
	public static final int bottom_panel_in = 2130968580;

	public static final int bottom_panel_out = 2130968581;

	public static final int left_panel_out = 2130968585;

	public static final int right_panel_in = 2130968587;
}
