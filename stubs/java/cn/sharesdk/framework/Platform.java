// Stand-in for ShareSDK's Platform (a sign-in service, not served): authorize answers the listener
// at once with what ShareSDK.answerWith / failWith set, keeping the signed-in user in its db.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** Single sign-on through the platform's own app; the stand-in has none either way. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        Throwable failure = ShareSDK.error;
        HashMap<String, String> user = ShareSDK.profile == null ? null : new HashMap<String, String>(ShareSDK.profile);
        if (listener == null) {
            return;
        }
        if (failure != null) {
            listener.onError(this, ACTION_AUTHORIZING, failure);
        } else if (user == null) {
            listener.onCancel(this, ACTION_AUTHORIZING);
        } else {
            db.values.putAll(user);
            listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>(user));
        }
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount() {
        db.values.clear();
    }
}
