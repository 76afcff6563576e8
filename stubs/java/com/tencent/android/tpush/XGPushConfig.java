// Stand-in for the Tencent XG push SDK's XGPushConfig (a push service, not served): only the
// debug switch the app sets.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static boolean debug;

    public static void enableDebug(Context context, boolean enabled) {
        debug = enabled;
    }
}
