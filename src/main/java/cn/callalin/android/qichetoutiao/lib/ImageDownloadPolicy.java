/*
 * Lists three image download policies; their ordinals run 0 to 2 in declaration order.
 */
package cn.callalin.android.qichetoutiao.lib;

public enum ImageDownloadPolicy {

    NON,
    WIFI,
    ALWAYS;

}
