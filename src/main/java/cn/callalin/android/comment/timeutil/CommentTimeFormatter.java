/*
 * Describes a send time as a span up to the current moment, delegating to
 * StringUtils.formatTimeSpan.
 */
package cn.callalin.android.comment.timeutil;

import cn.callalin.android.core.utils.StringUtils;

public class CommentTimeFormatter {
    public static String formatTimeAgo(long sendTime) {
        return StringUtils.formatTimeSpan(sendTime, System.currentTimeMillis());
    }
}
