/*
 * Declares four text sizes, SMALL to BIGGER; their ordinals run 0 to 3 in that order.
 */
package cn.callalin.android.qichetoutiao.lib;

/**
 * 字体大小设置
 */
public enum TextSize {

    SMALL, MIDDLE, BIG, BIGGER;

}
