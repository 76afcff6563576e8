// Stand-in for the Tencent XG push SDK's XGPushRegisterResult (a push service, not served): the
// token a registration gave this device.
package com.tencent.android.tpush;

/**
 * Only the token is held; the SDK's result also gives the account and other registration details.
 */
public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
