/*
 * Three hand-entered int constants for style names, inlined into callers when compiled.
 */
package cn.callalin.android.core;

public final class StyleRes
{
	public static final int AppTheme = 2131427330;

	public static final int dialog = 2131427338;

	public static final int full_screen_dialog = 2131427340;
}
