package cn.callalin.android.qichetoutiao.lib;

/**
 * Exposes two view ids from R under the same names.
 */
public final class IdRes {

    public static final int showJP = R.id.showJP;
    public static final int showSJ = R.id.showSJ;

}
