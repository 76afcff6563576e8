package cn.callalin.android.core.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.callalin.android.core.app.CoreJobsTest;
import cn.callalin.android.core.app.CoreTestApplication;
import cn.callalin.android.core.utils.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class CallManagerTest {

    @Test
    public void callDialsAndLogsTheCall() throws Exception {
        StandInServer server = StandInServer.start();
        // The log count is taken first so that only logs from this call are awaited.
        int before = server.callLogs().size();
        CallManager.getInstance().call("010-6552", "dealer");

        // The dial intent starts at once, while the log is sent asynchronously.
        Intent dial = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:010-6552", dial.getDataString());
        CoreJobsTest.await(() -> server.callLogs().size() > before);
        String log = server.callLogs().get(server.callLogs().size() - 1);
        // The dial URI keeps the dash, but the logged phone drops it: "010-6552" becomes 0106552.
        assertTrue(log, log.contains("event=dealer") && log.contains("phone=0106552") && log.contains("_platform=android"));
    }

    @Test
    public void failedLogIsKeptAndResent() throws Exception {
        StandInServer server = StandInServer.start();
        // An HTTP 500 makes the send fail, so the record is written to the failed-records file.
        // The finally block resets the reply with 0.
        server.failWith(500);
        try {
            CallManager.getInstance().call("10086", "kept");
            CoreJobsTest.await(() -> DisplayUtils.readText(DisplayUtils.getDataFile("failedRecords.txt")).contains("kept"));
        } finally {
            server.failWith(0);
        }
        // With the server answering normally again, a retry sends the kept record and clears the
        // file.
        CallManager.getInstance().retryPending();
        CoreJobsTest.await(() -> DisplayUtils.readText(DisplayUtils.getDataFile("failedRecords.txt")).isEmpty());
        CoreJobsTest.await(() -> server.callLogs().stream().anyMatch(log -> log.contains("event=kept")));
    }
}
