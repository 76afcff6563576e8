/*
 * Sends messages to android.util.Log under the given tag. Debug lines depend on
 * CoreContext.debugMode; info, warn and error are always written.
 */
package cn.callalin.android.core.utils;

import android.util.Log;

import cn.callalin.android.core.app.CoreContext;

/**
 * Log wrapper; debug lines are written only in debug mode.
 */
public class Logger {
    public static void debug(String tag, String message) {
        if (CoreContext.debugMode) {
            // String.valueOf writes a null message as the text "null" instead of passing null on.
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
