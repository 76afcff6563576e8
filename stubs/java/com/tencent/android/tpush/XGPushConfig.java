// Stand-in for the Tencent XG push SDK's XGPushConfig (a push service, not served): only the
// debug switch the app sets, which changes nothing here.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    /**
     * The SDK turns on its debug logging here; this stub ignores both arguments.
     */
    public static void enableDebug(Context context, boolean enabled) {
    }
}
