/*
 * No-op AuthCallback that PlatformAuthListener substitutes for a null callback, so its calls need
 * no null checks.
 */
package cn.callalin.android.share.auth;

class EmptyAuthCallback implements AuthCallback {
    final PlatformAuthListener listener;

    EmptyAuthCallback(PlatformAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(AccountInfo account) {
    }

    @Override
    public void onFailure(String message) {
    }
}
