/*
 * Maps layout names to hand-entered int constants that the compiler inlines into callers.
 */
package cn.callalin.android.core;

public final class LayoutRes
{
	public static final int call_phone_dialog = 2130903055;

	public static final int green_button = 2130903068;

	public static final int html5_web_view = 2130903069;
	public static final int message_html_dialog = 2130903074;

	public static final int message_webview = 2130903075;

	/**
	 * The eight rich_media_template values are consecutive, 2130903079 through 2130903086, so
	 * template n has value 2130903078 plus n; e.g. n = 5 gives 2130903083.
	 */
	public static final int rich_media_template_1 = 2130903079;

	public static final int rich_media_template_2 = 2130903080;

	public static final int rich_media_template_3 = 2130903081;

	public static final int rich_media_template_4 = 2130903082;

	public static final int rich_media_template_5 = 2130903083;

	public static final int rich_media_template_6 = 2130903084;

	public static final int rich_media_template_7 = 2130903085;

	public static final int rich_media_template_8 = 2130903086;

	public static final int update_image_dialog = 2130903136;

	public static final int view_browser_option_window = 2130903137;

}
