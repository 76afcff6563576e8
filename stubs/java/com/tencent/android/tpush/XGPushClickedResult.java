// Stand-in for the Tencent XG push SDK's XGPushClickedResult (a push service, not served). The app
// only names the type: the stand-in shows no notifications of its own, so it never sends one.
package com.tencent.android.tpush;

/**
 * Empty, unlike the SDK's class, which carries the clicked message's fields.
 */
public class XGPushClickedResult {
}
