/*
 * Calls LocationHelper.locate when it receives the try-to-locate action and ignores every other
 * action.
 */
package cn.callalin.android.core.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LocateTryReceiver extends BroadcastReceiver {
    LocateTryReceiver() {
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context ctx, Intent intent) {
        // Comparing from the literal means a null action simply does not match.
        if ("cn.acme.android.core.location.ACTION_TRY_TO_LOCATE"
                .equals(intent.getAction())) {
            LocationHelper.locate();
        }
    }
}
