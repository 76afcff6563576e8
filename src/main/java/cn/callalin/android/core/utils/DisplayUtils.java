/*
 * Static helpers with no shared state. Screen metrics come from the application's resources. The
 * file helpers are built on copy and closeQuietly, so readText and writeToFile print I/O errors
 * and return normally instead of throwing.
 */
package cn.callalin.android.core.utils;

import android.os.Environment;
import android.util.DisplayMetrics;

import cn.callalin.android.core.app.CoreContext;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen metrics and the small file helpers the modules share.
 */
public class DisplayUtils {
    public static DisplayMetrics getDisplayMetrics() {
        return CoreContext.getApplication().getResources().getDisplayMetrics();
    }

    /**
     * Null-safe; an error while closing is printed, not thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isSdCardAvailable() {
        // Counts only MEDIA_MOUNTED, so read-only or removed storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A file in the app's private files folder.
     */
    public static File getDataFile(String name) {
        // Only builds the path; the file may not exist.
        return new File(CoreContext.getApplication().getFilesDir(), name);
    }

    /**
     * Neither stream is closed here; the caller owns both, and out is flushed once at the end.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        out.flush();
    }

    /**
     * The whole file as UTF-8 text; "" when it does not exist or cannot be read.
     */
    public static String readText(File file) {
        // A missing file and an empty one both give "", so callers cannot tell them apart.
        if (file == null || !file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Replaces any existing content. The parent folder must already exist, and failures are only
     * printed, so the caller is not told.
     */
    public static void writeToFile(String text, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * The non-empty lines of the text, in a list the caller may change.
     */
    public static List splitLines(String text) {
        List lines = new ArrayList();
        if (text != null) {
            // Splits on '\n' only, so lines ending in "\r\n" keep the '\r'. Blank or
            // whitespace-only lines are dropped and kept lines are not trimmed: "a\n\n b" gives a
            // and " b".
            for (String line : text.split("\n")) {
                if (line.trim().length() > 0) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }
}
