/*
 * Chains crash recording in front of the uncaught-exception handler that was installed before. An
 * Exception thrown by the reporter is printed and swallowed, so a failing report does not keep the
 * previous handler from receiving the original throwable on the same thread.
 */
package cn.callalin.android.core.crash;

import android.content.Context;

/**
 * The default handler for uncaught exceptions: the reporter records the exception, then the handler
 * that was in place before gets it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final CrashReporter reporter;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, CrashReporter reporter, Thread.UncaughtExceptionHandler previous) {
        this.reporter = reporter;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            reporter.report(thread, ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no previous handler the throwable goes no further once recorded.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
