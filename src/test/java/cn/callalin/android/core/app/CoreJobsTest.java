package cn.callalin.android.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.utils.StringUtils;

import com.baidu.mobstat.StatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class CoreJobsTest {

    /**
     * A minimal activity whose stat name, "plain", shows up in the page record checked below.
     */
    public static class PlainActivity extends BaseActivity {
        @Override
        public String getStatName() {
            return "plain";
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The condition is checked before each idle, so a condition that already holds returns
        // without running the looper. If it never holds, the assert fails once ten seconds have
        // passed, checked every 50 ms. An exception thrown by the condition propagates to the
        // test.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startFetchesConfigAndLocates() throws Exception {
        await(() -> CoreContext.getConfigValue("advert_startup_interval") != null);
        // 300000 ms is five minutes, read from the fetched config.
        assertEquals(300000L, CoreContext.getAdStartupInterval());
        // Both the device location and the IP city are filled in asynchronously, so both are
        // awaited.
        await(() -> LocationHelper.getLocation() != null && !LocationHelper.getIpCity().isEmpty());
        assertEquals("北京", LocationHelper.getLocation().getCityName());
        assertEquals("110000", LocationHelper.getIpCity());
    }

    @Test
    public void refusedOrFailedConfigLeavesTheStoredOne() throws Exception {
        await(() -> CoreContext.getConfigValue("advert_startup_interval") != null);
        // The config stored by the start-up fetch acts as the baseline that both failed fetches
        // must leave untouched.
        String stored = StringUtils.getPreference("config_data.db", "config_key", "");
        StandInServer server = StandInServer.start();
        try {
            // The first fetch meets a refused connection, the second an HTTP 500. The finally
            // block restores normal replies so that later tests see a working server.
            server.refuse(true);
            new ConfigFetcher().run();
            server.refuse(false);
            server.failWith(500);
            new ConfigFetcher().run();
        } finally {
            server.refuse(false);
            server.failWith(0);
        }
        assertEquals(stored, StringUtils.getPreference("config_data.db", "config_key", ""));
    }

    @Test
    public void returningAfterTooLongStartsTheVisitAgain() {
        // Records a last pause 301000 ms ago, one second past five minutes.
        CoreContext.getApplication().getSharedPreferences("callalinData.db", 0).edit()
                .putLong("lastPauseTime", System.currentTimeMillis() - 301000L).commit();
        // Cleared so that the checks below only see records from this activity.
        StatService.records.clear();
        Robolectric.buildActivity(PlainActivity.class).setup().pause();

        assertTrue(StatService.records.contains("event|core|回到应用"));
        // Page records begin with "page|" and the activity's stat name.
        assertTrue(StatService.records.stream().anyMatch(r -> r.startsWith("page|plain|")));
    }
}
