// Stand-in for ShareSDK 2.x's entry class (a sign-in service, not served). It hands out one
// Platform a name; what the next authorize answers is set by the run with answerWith (a profile,
// or null for a cancel) or failWith (an error).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();
    static volatile Map<String, String> profile;
    static volatile Throwable error;

    /**
     * Does nothing in this stub, whereas the real ShareSDK initialises itself here from the app's
     * configuration.
     */
    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(Context context, String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform();
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * The user every later authorize signs in: PlatformDb keys userId, userName, userIcon,
     * userGender ("m" / "f") and any other key the app reads; null makes authorize cancel.
     */
    public static void answerWith(Map<String, String> user) {
        profile = user;
        error = null;
    }

    /** Makes every later authorize fail with this error. */
    public static void failWith(Throwable throwable) {
        error = throwable;
    }
}
