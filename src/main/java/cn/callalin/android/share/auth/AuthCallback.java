/*
 * Receives a login's outcome: cancel, success with the account, or a failure message.
 */
package cn.callalin.android.share.auth;

public interface AuthCallback {
    void onCancel();

    void onSuccess(AccountInfo account);

    void onFailure(String message);
}
