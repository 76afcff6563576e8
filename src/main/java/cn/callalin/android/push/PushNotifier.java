/*
 * Builds and posts the system notification for a PushMessage that no handler took. The title,
 * text, icon and an optional Activity intent come from the message, and the sticky, ring and
 * vibrate options are added after the notification is built.
 */
package cn.callalin.android.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;

import cn.callalin.android.push.message.PushMessage;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotifier {

    /**
     * Copied from PushResourceIds.ic_push when the class loads; because it is public and mutable,
     * it can be changed before show is called to use another small icon.
     */
    public static int iconResId;
    static {
        iconResId = PushResourceIds.ic_push;
    }

    public static void show(PushMessage pm) throws JSONException {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(CoreContext.getApplication());
        builder.setSmallIcon(iconResId);
        builder.setContentTitle(pm.getTitle());
        builder.setContentText(pm.getContent());
        builder.setAutoCancel(true);
        builder.setTicker(pm.getContent());
        String type = pm.getType();
        PendingIntent pit = null;
        // The type string is used as the Intent action; with an empty type no content intent is
        // set, so tapping the notification opens nothing.
        if (StringUtils.isNotEmpty(type)) {
            Intent intent = new Intent(type);
            JSONObject extras = pm.getExtras();
            if (extras != null) {
                for (Iterator iterator = extras.keys(); iterator.hasNext();) {
                    String key = (String) iterator.next();
                    // Each extras value is read with getString, so it reaches the Intent as a
                    // String extra.
                    intent.putExtra(key, extras.getString(key));
                }

            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With request code 0 and FLAG_UPDATE_CURRENT, a pending intent with the same action
            // is reused and its extras are replaced by this message's.
            pit = PendingIntent.getActivity(CoreContext.getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(pit);
        NotificationManager nm = (NotificationManager) CoreContext.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification nf = builder.build();
        if (pm.isSticky()) {
            nf.flags = nf.flags | Notification.FLAG_NO_CLEAR;
        }
        if (pm.isRing()) {
            // ring adds the default sound and vibrate adds default vibration. Default lights are
            // always added.
            nf.defaults = nf.defaults | Notification.DEFAULT_SOUND;
        }
        if (pm.isVibrate()) {
            nf.defaults = nf.defaults | Notification.DEFAULT_VIBRATE;
        }
        nf.defaults = nf.defaults | Notification.DEFAULT_LIGHTS;
        // Every push uses notification id 1, so a new notification replaces the previous one
        // instead of stacking.
        nm.notify(1, nf);
    }

}
