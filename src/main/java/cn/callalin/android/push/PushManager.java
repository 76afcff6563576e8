/*
 * Routes push events through a lazily created singleton that starts XG registration once. It keeps
 * handlers keyed by message type and a set of token subscribers. CallalinPushReceiver feeds it
 * through dispatch and notifySubscribers.
 */
package cn.callalin.android.push;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import cn.callalin.android.push.message.PushMessage;
import cn.callalin.android.push.message.PushToken;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;

public class PushManager {

    private static PushManager instance;
    /**
     * Because the flag is static and is set before registering, repeated init calls register only
     * once per process.
     */
    private static boolean initialized;
    /**
     * Maps a message type, read from PushMessage.getApplicationId, to its MessageHandler.
     */
    private Map handlers = new HashMap();
    /**
     * CopyOnWriteArraySet lets notifySubscribers iterate over a snapshot while subscribers are
     * being added, and adding an equal subscriber twice keeps one.
     */
    private Set subscribers = new CopyOnWriteArraySet();

    public synchronized static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    private PushManager() {
    }

    /**
     * A message whose type is messageType then goes to handler instead of a notification.
     */
    public void registerHandler(String messageType, MessageHandler handler) {
        // A second registration for the same type replaces the earlier handler.
        handlers.put(messageType, handler);
    }

    /**
     * The subscriber gets the token of each later registration, and its tag is set.
     */
    public void addSubscriber(PushSubscriber subscriber) {
        subscribers.add(subscriber);
    }

    void dispatch(PushMessage pushMessage) throws JSONException {
        String messageType = pushMessage.getApplicationId();
        // A nonempty applicationId with a registered handler goes only to that handler. For
        // example, "chat" with no handler, or an empty id, falls through to a notification.
        if (!StringUtils.isEmpty(messageType)) {
            MessageHandler handler = (MessageHandler) handlers.get(messageType);
            if (handler != null) {
                handler.handle(pushMessage);
                return;
            }
        }
        PushNotifier.show(pushMessage);
    }

    void notifySubscribers(PushToken token) {
        for (Iterator iterator = subscribers.iterator(); iterator.hasNext(); ) {
            PushSubscriber subscriber = (PushSubscriber) iterator.next();
            // Each subscriber is told of the token before its own tag is set.
            subscriber.onRegistered(token);
            XGPushManager.setTag(CoreContext.getApplication(), subscriber.getTag());
        }

    }

    public void init() {
        if (!initialized) {
            initialized = true;
            Logger.debug("JaneDoe", "PushManager.doInit....");
            // XG debug logging is turned off before registering.
            XGPushConfig.enableDebug(CoreContext.getApplication(), false);
            XGPushManager.registerPush(CoreContext.getApplication());

        }
    }

}
