/*
 * Turns a throwable into a text report: a time line, a thread line and then the full stack trace.
 * The report is built in memory and written in one go as a UTF-8 file in a crash folder under the
 * app's private files directory.
 */
package cn.callalin.android.core.crash;

import android.content.Context;

import cn.callalin.android.core.utils.DisplayUtils;
import cn.callalin.android.core.utils.StringUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Records an uncaught exception, with the thread and time, in the app's crash folder.
 */
public class CrashReporter {
    private final Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    public File getCrashDir() {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        return dir;
    }

    public File report(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        PrintWriter writer = new PrintWriter(trace);
        writer.println("time: " + StringUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        writer.println("thread: " + (thread != null ? thread.getName() : ""));
        ex.printStackTrace(writer);
        writer.flush();
        // The name comes from the millisecond clock. The file is returned even when writing fails,
        // because writeToFile only prints its errors.
        File file = new File(getCrashDir(), "crash-" + System.currentTimeMillis() + ".txt");
        DisplayUtils.writeToFile(trace.toString(), file);
        return file;
    }
}
