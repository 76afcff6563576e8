/*
 * Declares an empty public class with no constants or methods.
 */
package cn.callalin.android.qichetoutiao.lib.api;

public class ApiConstants {
}
