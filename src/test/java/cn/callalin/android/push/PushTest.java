/*
 * Drives pushes through the app's real receiver path. XGPushManager.pushTextMessage hands JSON to
 * the manifest's receiver. PushManager then either passes the message to the MessageHandler
 * registered for its applicationId or shows notification id 1. Registration gives each
 * PushSubscriber a token and sets its tag. PushManager is a singleton whose handlers, subscribers
 * and static initialized flag persist between tests, so setUp empties them through reflection
 * after the application's own registration has finished.
 */
package cn.callalin.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.push.message.PushMessage;
import cn.callalin.android.push.message.PushToken;

import com.tencent.android.tpush.XGPushManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;
    /**
     * These hold the manager's own collections, not copies, because Field.get returns the
     * referenced object. Clearing them therefore empties the manager.
     */
    private Map handlers;
    private Collection subscribers;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CoreContext.init(app);
        // The application's own start registers too: its answer is delivered before the reset.
        shadowOf(Looper.getMainLooper()).idle();
        // The tests register through PushManager: empty what an earlier test registered, and undo
        // an earlier init in this JVM.
        handlers = (Map) field("handlers").get(PushManager.getInstance());
        subscribers = (Collection) field("subscribers").get(PushManager.getInstance());
        handlers.clear();
        subscribers.clear();
        // initialized is static, so it is set on null rather than on the instance.
        field("initialized").set(null, false);
    }

    private static Field field(String name) throws Exception {
        Field field = PushManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Hands a text message to the manifest's receiver as the push service does; returns what shows. */
    private Notification push(String content) {
        XGPushManager.pushTextMessage(app, "push", content);
        // Idling runs the receiver and whatever it posts to the main looper before the
        // notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(1);
        // cancelAll keeps the next call from seeing this notification. A null return from push
        // therefore means nothing was shown for that message.
        nm.cancelAll();
        return shown;
    }

    @Test
    public void textMessageBecomesNotificationOpeningItsAction() {
        // The "data" value is itself a JSON string. Its keys become extras on the tap intent, next
        // to userId.
        Notification n = push("{\"message\":\"New SUV prices\",\"title\":\"Car news\","
                + "\"showAction\":\"cn.callalin.android.qichetoutiao.news\","
                + "\"data\":\"{\\\"articleId\\\":\\\"42\\\"}\",\"userId\":\"7\",\"sticky\":true}");

        assertEquals("Car news", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New SUV prices", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(PushResourceIds.ic_push, n.getSmallIcon().getResId());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("cn.callalin.android.qichetoutiao.news", tap.getAction());
        assertEquals("42", tap.getStringExtra("articleId"));
        assertEquals("7", tap.getStringExtra("userId"));
        // The tap opens an activity through a PendingIntent, and the intent carries
        // FLAG_ACTIVITY_NEW_TASK because it is started from outside any activity.
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // sticky keeps it on "clear all"; ring and vibrate default on, lights always
        assertTrue((n.flags & Notification.FLAG_NO_CLEAR) != 0);
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
                | Notification.DEFAULT_LIGHTS, n.defaults);
    }

    @Test
    public void registrationGivesTokenToSubscribersAndSetsTheirTags() throws Exception {
        final List<PushToken> tokens = new ArrayList<PushToken>();
        PushManager.getInstance().addSubscriber(new PushSubscriber() {
            @Override
            public String getTag() {
                return "car_owner";
            }

            @Override
            public void onRegistered(PushToken token) {
                tokens.add(token);
            }
        });
        // Subscribers are added before init, so registration reaches this one once the looper is
        // idled.
        PushManager.getInstance().init();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tokens.size());
        Field token = PushToken.class.getDeclaredField("token");
        token.setAccessible(true);
        // The token sits in PushToken's private field and holds 32 characters.
        assertEquals(32, ((String) token.get(tokens.get(0))).length());
        // Each subscriber's getTag value must appear among XGPushManager.tags.
        assertTrue(XGPushManager.tags.contains("car_owner"));
    }

    @Test
    public void applicationIdPicksHandlerElseNotificationWithItsFlags() {
        final List<PushMessage> handled = new ArrayList<PushMessage>();
        PushManager.getInstance().registerHandler("comment", new MessageHandler() {
            @Override
            public void handle(PushMessage message) {
                handled.add(message);
            }
        });
        // showAction is empty in both messages below, so the notification that is shown gets no
        // content intent.
        String body = "\"message\":\"m\",\"title\":\"t\",\"showAction\":\"\"";

        // A matching applicationId routes the message only to the handler. No notification is
        // posted, so push returns null.
        assertNull(push("{" + body + ",\"applicationId\":\"comment\"}"));
        assertEquals(1, handled.size());
        assertEquals("m", handled.get(0).getContent());

        // With ring and vibrate set to false, only DEFAULT_LIGHTS is left in defaults. Without
        // sticky, FLAG_NO_CLEAR stays off.
        Notification n = push("{" + body + ",\"applicationId\":\"other\",\"ring\":false,\"vibrate\":false}");
        assertNotNull(n);
        // The handler count is still 1, so an unregistered applicationId never reaches the
        // "comment" handler.
        assertEquals(1, handled.size());
        assertNull(n.contentIntent);
        assertEquals(0, n.flags & Notification.FLAG_NO_CLEAR);
        assertEquals(Notification.DEFAULT_LIGHTS, n.defaults);

        // a message without its required "message" field is dropped
        assertNull(push("{\"title\":\"t\",\"showAction\":\"a\"}"));
    }
}
