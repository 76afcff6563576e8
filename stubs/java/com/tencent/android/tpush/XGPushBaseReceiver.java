// Stand-in for the Tencent XG push SDK's XGPushBaseReceiver (a push service, not served). The
// app's subclass is declared in the manifest for the actions below; the stand-in's XGPushManager
// sends them as the push service would, and onReceive hands each to its callback.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    /** A text message from the push service: extras "title" and "content". */
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    /** The result of a call: extras "operation" ("register" or "set_tag"), "errorCode", "token", "tag". */
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    /**
     * Only these two actions reach a callback, and feedback does so only for register and set_tag;
     * unregister, tag deletion and the notification callbacks never run here, unlike the SDK.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("title"),
                    intent.getStringExtra("content")));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            int errorCode = intent.getIntExtra("errorCode", 0);
            if ("register".equals(intent.getStringExtra("operation"))) {
                onRegisterResult(context, errorCode,
                        new XGPushRegisterResult(intent.getStringExtra("token")));
            } else if ("set_tag".equals(intent.getStringExtra("operation"))) {
                onSetTagResult(context, errorCode, intent.getStringExtra("tag"));
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode,
            XGPushRegisterResult registerResult);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult clickedResult);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult showedResult);
}
