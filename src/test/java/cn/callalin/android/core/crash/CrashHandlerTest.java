/*
 * Checks that the crash handler writes an uncaught exception to a file in the reporter's crash
 * directory and then hands the same throwable to the next handler. A recording handler stands in
 * for the next one so the hand-off can be checked.
 */
package cn.callalin.android.core.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.callalin.android.core.utils.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionIsRecordedThenPassedOn() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Throwable> passedOn = new ArrayList<Throwable>();
        CrashReporter reporter = new CrashReporter(app);
        // The third argument is the handler that receives the exception after it has been
        // recorded; this one only collects what it is given.
        CrashHandler handler = new CrashHandler(app, reporter, new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                passedOn.add(e);
            }
        });

        IllegalStateException boom = new IllegalStateException("boom");
        // Called directly on the current thread, so nothing is actually thrown.
        handler.uncaughtException(Thread.currentThread(), boom);

        File[] files = reporter.getCrashDir().listFiles();
        // Exactly one crash file is written. Its text includes the exception type and message.
        assertEquals(1, files.length);
        assertTrue(DisplayUtils.readText(files[0]).contains("IllegalStateException: boom"));
        assertEquals(1, passedOn.size());
        assertSame(boom, passedOn.get(0));
    }
}
