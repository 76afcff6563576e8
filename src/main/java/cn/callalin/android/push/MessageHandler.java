/*
 * Callback that receives a PushMessage whose applicationId matched its registration.
 */
package cn.callalin.android.push;

import cn.callalin.android.push.message.PushMessage;

public interface MessageHandler {

    public abstract void handle(PushMessage pushmessage);
}
