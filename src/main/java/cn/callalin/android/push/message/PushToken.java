/*
 * Holds one push token string, written through setToken.
 */
package cn.callalin.android.push.message;

public class PushToken {
    private String token;

    public void setToken(String pushToken) {
        this.token = pushToken;
    }
}
