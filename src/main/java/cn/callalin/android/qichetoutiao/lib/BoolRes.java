/*
 * Copies the two R.bool ids into plain constants for code that reads them through this class.
 */
package cn.callalin.android.qichetoutiao.lib;

/**
 * Exposes two boolean resource ids from R under the same names.
 */
public final class BoolRes {

    public static final int showJP = R.bool.showJP;
    public static final int showSJ = R.bool.showSJ;

}
