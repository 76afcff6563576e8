/*
 * Receives callbacks from the Tencent XG push SDK and turns two of them into app events. A
 * successful registration becomes a PushToken handed to PushManager's subscribers. A text message
 * is parsed from JSON into a PushMessage and passed to PushManager.dispatch. The other callbacks
 * only log.
 */
package cn.callalin.android.push;

import android.content.Context;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import cn.callalin.android.push.message.PushMessage;
import cn.callalin.android.push.message.PushToken;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONObject;

public class CallalinPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        Logger.debug("JaneDoe", "onDeleteTagResult...");
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult clickedResult) {
        Logger.debug("JaneDoe", "onNotifactionClickedResult...");
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult showedResult) {
        Logger.debug("JaneDoe", "onNotifactionShowedResult...");
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult registerResult) {
        Logger.debug("JaneDoe", "onRegisterResult...");
        // A nonzero errorCode is a failed registration, which has no token to hand on.
        if (errorCode != 0) {
            return;
        }
        // The token is wrapped and handed to notifySubscribers, which also sets each subscriber's
        // tag; nothing is stored here.
        PushToken pt = new PushToken();
        pt.setToken(registerResult.getToken());
        PushManager.getInstance().notifySubscribers(pt);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        Logger.debug("JaneDoe", "onSetTagResult...");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Logger.debug("JaneDoe", "onTextMessage2...:");
        try {
            String title = message.getTitle();
            String content = message.getContent();
            // The message content must be a JSON object. A parse failure, or a missing "message",
            // "showAction" or "title" key read with getString, throws into the catch below, so the
            // message is neither shown nor handled.
            JSONObject contentJson = new JSONObject(content);
            String userId = contentJson.optString("userId");
            PushMessage pm = new PushMessage();

            // A non-empty "data" value is parsed as a JSON object to form the extras. With no
            // "data" but userId "u1", extras becomes {"userId":"u1"}, and with neither, extras
            // stays null.
            String extras = StringUtils.optString(contentJson, "data");
            JSONObject extrasJson = null;
            if (StringUtils.isNotEmpty(extras)) {
                extrasJson = new JSONObject(extras);
            }

            if (StringUtils.isNotEmpty(userId)) {
                if (extrasJson == null) {
                    extrasJson = new JSONObject();
                }
                // userId is put last, so it replaces any "userId" key that came from "data".
                extrasJson.put("userId", userId);
            }
            // Mapping: "title" becomes the notification title and "applicationId" the handler key.
            // "ring", "sticky" and "vibrate" default to true, false and true.
            pm.setExtras(extrasJson);
            pm.setContent(contentJson.getString("message"));
            pm.setRing(contentJson.optBoolean("ring", true));
            pm.setType(contentJson.getString("showAction"));
            pm.setSticky(contentJson.optBoolean("sticky", false));
            pm.setTitle(contentJson.getString("title"));
            pm.setVibrate(contentJson.optBoolean("vibrate", true));
            pm.setApplicationId(StringUtils.optString(contentJson, "applicationId"));
            PushManager.getInstance().dispatch(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        Logger.debug("JaneDoe", "onUnregisterResult...");
    }

}
