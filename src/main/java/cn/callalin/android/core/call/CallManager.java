/*
 * Places phone calls and reports each one to a logging endpoint, keeping unsent reports as lines
 * of a text file for retry. call starts the dialer and queues a CallTask, which stores the report
 * URL with addFailedRecord and then sends every pending line; retryPending does the same sending
 * on a background RetryTask. Every read-modify-write of the file runs under the single write lock,
 * and a line leaves the file only when the endpoint answers "ok".
 */
package cn.callalin.android.core.call;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.DisplayUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CallManager {
    private static Map cache = new HashMap<>();
    /**
     * Shared singleton; the file lock lives on this instance, so record updates from other
     * instances would not be guarded by it.
     */
    private static CallManager instance = new CallManager();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static CallManager getInstance() {
        return instance;
    }

    /**
     * Joins records with newlines and drops the trailing one, so ["a","b"] is written as "a\nb";
     * an empty list writes an empty string.
     */
    private static void saveRecords(File file, List records) {
        StringBuilder buffer = new StringBuilder();
        for (Iterator iterator = records.iterator(); iterator.hasNext(); ) {
            Object record = iterator.next();
            buffer.append(record).append("\n");
        }
        if (buffer.length() > 0)
            buffer.deleteCharAt(buffer.length() - 1);
        DisplayUtils.writeToFile(buffer.toString(), file);
    }

    /**
     * Read, append and write happen under the write lock, so concurrent adds and removals do not
     * overwrite each other's lines.
     */
    void addFailedRecord(String record) {
        this.lock.writeLock().lock();
        try {
            File file = DisplayUtils.getDataFile("failedRecords.txt");
            List records = DisplayUtils.splitLines(DisplayUtils.readText(file));
            records.add(record);
            saveRecords(file, records);
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * Sends each URL in turn, outside the lock; any answer other than "ok" (case ignored), or an
     * IOException, leaves the line in the file for a later pass.
     */
    void resendRecords(List records) {
        for (Iterator iterator = records.iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            try {
                String entity = HttpHelper.httpGet((String) obj);
                Log.i("JohnRoe", entity + "," + (String) obj);
                if ("ok".equalsIgnoreCase(entity))
                    removeFailedRecord((String) obj);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads and normalizes the pending lines, then sends them on the executor when runAsync is
     * true or on the calling thread otherwise; an empty file does nothing.
     */
    void flushRecords(boolean runAsync) {
        List pending = loadFailedRecords();
        if (StringUtils.isEmptyCollection(pending))
            return;
        if (runAsync)
            CoreContext.execute(new RetryTask(this, pending));
        else
            resendRecords(pending);
    }

    /**
     * List.remove drops only the first equal line, so one success removes one copy of a duplicate.
     * The text must match the stored line, which holds because the lines sent come from
     * loadFailedRecords, which saves any it changed.
     */
    private void removeFailedRecord(String record) {
        this.lock.writeLock().lock();
        try {
            File file = DisplayUtils.getDataFile("failedRecords.txt");
            List records = DisplayUtils.splitLines(DisplayUtils.readText(file));
            records.remove(record);
            saveRecords(file, records);
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * Builds the report URL: the event first, then the shared parameters from UrlBuilder, then the
     * number without hyphens and two readings of the same Date, one formatted and one in epoch
     * milliseconds.
     */
    static String buildCallUrl(String phone, String event) {
        StringBuilder api = new StringBuilder("http://phone-log.example/callphone.ashx?event=");
        api.append(event);

        Date callTime = new Date();
        UrlBuilder.appendParams(api, "4.3", null, true, null);

        if (StringUtils.isNotEmpty(phone))
            phone = phone.replace("-", "");
        api.append("&phone=").append(StringUtils.urlEncode(phone, "utf8"));
        // The pattern carries %20 where a space would go, so this value is appended without
        // urlEncode.
        api.append("&calltime=").append(StringUtils.formatDate(callTime, "yyyy-MM-dd%20HH:mm:ss"));
        api.append("&fucktime=").append(callTime.getTime());

        return api.toString();
    }

    // Adds the "elapsed" parameter to stored records that lack it and saves them back if any changed.
    private List loadFailedRecords() {
        // The write lock is taken rather than the read lock because this method may rewrite the
        // file.
        this.lock.writeLock().lock();
        try {
            File file = DisplayUtils.getDataFile("failedRecords.txt");
            List records = DisplayUtils.splitLines(DisplayUtils.readText(file));
            List normalized = new ArrayList();
            boolean updated = false;
            for (int i = 0; i < records.size(); ++i) {
                String url = (String) records.get(i);
                try {
                    Uri uri = Uri.parse(url);
                    // Example: a line with the millisecond timestamp parameter but no elapsed
                    // gains "&elapsed=" plus the getElapsed result; a line that already has
                    // elapsed, or has no timestamp, is kept as it is.
                    if ((uri.getQueryParameter("elapsed") == null) && (uri.getQueryParameter("fucktime") != null)) {
                        updated = true;
                        url = url + "&elapsed=" +
                                StringUtils.getElapsed(
                                        uri.getQueryParameter("phone"),
                                        Long.parseLong(uri.getQueryParameter("fucktime")),
                                        10000L);
                    }
                } catch (Exception e) {
                    // A line that fails to parse, such as one with a non-numeric timestamp, is
                    // printed and kept unchanged.
                    e.printStackTrace();
                }
                normalized.add(url);
            }
            // The file is rewritten only when a line changed, so later removals match the stored
            // text.
            if (updated)
                saveRecords(file, normalized);
            return normalized;
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    private void recordCallAsync(String phone, String event) {
        CoreContext.execute(new CallTask(this, phone, event));
    }

    public void call(String phone, String event) {
        Logger.debug("JohnRoe", "phone=" + phone + ", event=" + event);
        // A null or empty number returns before dialing and records nothing.
        if (StringUtils.isEmpty(phone)) {
            Logger.debug("JohnRoe", "phone number is empty!");
            return;
        }

        try {
            // ACTION_CALL is tried first; FLAG_ACTIVITY_NEW_TASK is needed because the activity is
            // started from the application context, not from an activity.
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CoreContext.getApplication().startActivity(intent);
        } catch (Exception ex) {
            // If placing the call throws, for example when the call permission is missing, the
            // dialer opens with the number filled in instead.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CoreContext.getApplication().startActivity(intent);
        } finally {
            // Runs whether dialing succeeded or not, so every non-empty call is reported; if the
            // fallback also throws, the report is still queued before the exception leaves call.
            recordCallAsync(phone, event);
        }
    }

    public void retryPending() {
        // Sends stored reports in the background; initModules calls this at startup.
        flushRecords(true);
    }
}
