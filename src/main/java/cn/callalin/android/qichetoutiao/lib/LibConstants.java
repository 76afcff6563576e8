/*
 * A final class with no fields or methods, so it cannot be extended.
 */
package cn.callalin.android.qichetoutiao.lib;

public final class LibConstants {
}
