/*
 * Holds four int constants naming style resources, which Java inlines into callers at compile
 * time.
 */
package cn.callalin.android.share;

public final class StyleRes {
    public static final int AccountDialogNotTitle = 2131427328;
    public static final int AppTheme = 2131427330;
    public static final int dialog = 2131427338;
    public static final int full_screen_dialog = 2131427340;
}
