// Stand-in for the Tencent XG push SDK's XGPushManager (a push service, not served). registerPush
// gives this device a token (kept in the app's preferences, so it stays across runs) and
// answers the app's receiver with it; setTag keeps the tag and answers too. pushTextMessage is
// the push service's side: a run hands it a text message for the app's receiver.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class XGPushManager {
    /** The tags set on this device. */
    public static final Set<String> tags = new CopyOnWriteArraySet<String>();

    public static void registerPush(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).commit();
        }
        context.sendBroadcast(feedback(context, "register").putExtra("token", token));
    }

    public static void setTag(Context context, String tag) {
        tags.add(tag);
        context.sendBroadcast(feedback(context, "set_tag").putExtra("tag", tag));
    }

    public static void pushTextMessage(Context context, String title, String content) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra("title", title).putExtra("content", content));
    }

    /**
     * No feedback carries an errorCode, so the receiver always reads 0, the SDK's success code,
     * whereas the SDK can also report failures.
     */
    private static Intent feedback(Context context, String operation) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("operation", operation);
    }
}
