/*
 * Tests how AuthManager turns a login reply into a saved account and when that account expires.
 * reloaded clears the cached singleton by reflection, so getInstance builds a new manager and the
 * next getAccount has to come from storage rather than memory. The first half expects parseAccount
 * to persist the account, so that a reload finds it. The second half saves an account whose expiry
 * has passed and expects the reload to give null.
 */
package cn.callalin.android.share.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.callalin.android.core.app.CoreTestApplication;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class AuthManagerTest {

    /** The account a new process would load from "_AuthManager.db". */
    private static AccountInfo reloaded() throws Exception {
        // Looks up a static field named exactly "instance"; if it is renamed, getDeclaredField
        // throws NoSuchFieldException. set(null, null) works only because the field is static.
        Field instance = AuthManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return AuthManager.getInstance().getAccount();
    }

    @Test
    public void savedAccountLastsAWeekLessThanTheServerSaysThenLogsOut() throws Exception {
        long now = System.currentTimeMillis();
        AccountInfo account = AuthManager.getInstance().parseAccount(
                new JSONObject("{\"authToken\":\"phone-token\",\"accessToken\":\"other\",\"expiredDays\":30}"), AccountType.Callalin);
        // The reply carries both authToken and accessToken, and for a Callalin account the test
        // expects authToken to win.
        assertEquals("phone-token", account.getAccessToken());
        // Worked number: expiredDays 30 should come out as 23 days from now. Dividing by 86400000
        // ms per day and rounding absorbs the few milliseconds spent since now was read.
        assertEquals(23, Math.round((account.getExpiredTime() - now) / 86400000.0));
        // The reply has no gender field, so Female is the expected default.
        assertEquals("Female", account.getGender());
        AccountInfo loaded = reloaded();
        assertNotNull(loaded);
        assertEquals(AccountType.Callalin, loaded.getAccountType());

        account = AuthManager.getInstance().parseAccount(new JSONObject("{\"accessToken\":\"qq-token\",\"expiredDays\":3}"), AccountType.QZone);
        assertEquals("qq-token", account.getAccessToken());
        // With expiredDays 3 the test expects about one day, not 3 minus 7.
        assertEquals(1, Math.round((account.getExpiredTime() - now) / 86400000.0));
        // Moves the expiry one second into the past before saving, so that the reload has to treat
        // the account as logged out.
        account.setExpiredTime(now - 1000);
        AuthManager.getInstance().saveAccount(account);
        assertNull(reloaded());
    }
}
