package cn.callalin.android.push;

import cn.callalin.android.push.message.PushToken;

/**
 * Gets the token after registration; getTag names the device tag to set.
 */
public interface PushSubscriber {

	String getTag();

	void onRegistered(PushToken pushtoken);
}
