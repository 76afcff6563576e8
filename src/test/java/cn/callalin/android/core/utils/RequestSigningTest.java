/*
 * Checks three pieces of request plumbing under Robolectric. UrlBuilder.appendParams adds the
 * shared query parameters. UrlSigner.signUrl signs the path and query with a secret appended and
 * replaces any earlier sign. DeviceId returns the same id after its in-memory cache is dropped.
 * setUp gives CoreContext the Robolectric application before every test.
 */
package cn.callalin.android.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.device.DeviceId;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {

    @Before
    public void setUp() {
        CoreContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void requestCarriesCommonParametersAndSign() {
        StringBuilder url = new StringBuilder("http://news.example/api/open/article/list.htm?categoryId=3");
        // The id is expected to come back as the _appUser parameter, so the assertions below
        // compare it with DeviceId.getDeviceId().
        UrlBuilder.appendParams(url, "4.3", null, true, null);
        String signed = UrlSigner.signUrl(url.toString(), "secret");

        Uri uri = Uri.parse(signed);
        assertEquals("3", uri.getQueryParameter("categoryId"));
        assertEquals("android", uri.getQueryParameter("_platform"));
        assertEquals(DeviceId.getDeviceId(), uri.getQueryParameter("_appUser"));
        // The signed text runs from just after the host up to, but not including, "&sign=". For
        // this URL that is the path and query, and the secret is appended before SignUtils.sign is
        // applied.
        String unsigned = signed.substring("http://news.example".length(), signed.indexOf("&sign="));
        assertEquals(SignUtils.sign(unsigned + "secret"), uri.getQueryParameter("sign"));
    }

    @Test
    public void oldSignIsReplacedWhereverItStands() {
        String path = "/a.htm?x=1&y=2";
        // Wherever the old sign pair stands, the result is the same. The pair and its separator
        // are removed, the remaining path and query are signed with key "k", and "&sign=" is
        // appended at the end.
        String expected = "http://h.example" + path + "&sign=" + SignUtils.sign(path + "k");
        assertEquals(expected, UrlSigner.signUrl("http://h.example/a.htm?sign=old&x=1&y=2", "k"));
        assertEquals(expected, UrlSigner.signUrl("http://h.example/a.htm?x=1&sign=old&y=2", "k"));
        assertEquals(expected, UrlSigner.signUrl("http://h.example/a.htm?x=1&y=2&sign=old", "k"));
        // When sign is the only parameter, only the path is signed and the new sign is joined with
        // "?" instead of "&".
        assertEquals("http://h.example/a.htm?sign=" + SignUtils.sign("/a.htm" + "k"),
                UrlSigner.signUrl("http://h.example/a.htm?sign=old", "k"));
    }

    @Test
    public void deviceIdIsKeptAcrossRuns() throws Exception {
        // cachedId is a static field, so it is set on null. Clearing it forces the next
        // getDeviceId call to produce the id again instead of returning the cached one.
        Field cached = DeviceId.class.getDeclaredField("cachedId");
        cached.setAccessible(true);
        cached.set(null, null);
        String first = DeviceId.getDeviceId();
        assertNotNull(first);
        // Clearing the cache a second time shows that the id survives without it. The id.db file
        // must also exist in the app's files directory.
        cached.set(null, null);

        assertEquals(first, DeviceId.getDeviceId());
        assertTrue(RuntimeEnvironment.getApplication().getFileStreamPath("id.db").exists());
    }
}
