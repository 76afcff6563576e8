/*
 * Turns the asynchronous PhoneAccountApi.login into a blocking call for tests. login passes itself
 * as the callback and waits until onSuccess or onFailure has filled a field. The fields are
 * volatile because the callback may run on a different thread from the waiting test. A cancel
 * fills neither field, so it does not end the wait.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.core.app.CoreJobsTest;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthCallback;
import cn.callalin.android.share.auth.account.api.PhoneAccountApi;

/** What PhoneAccountApi.login answered, waited for. */
class LoginResult implements AuthCallback {
    volatile AccountInfo account;
    volatile String failure;

    static LoginResult login(String phone, String password) throws Exception {
        LoginResult result = new LoginResult();
        PhoneAccountApi.login(phone, password, result);
        CoreJobsTest.await(() -> result.account != null || result.failure != null);
        return result;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(AccountInfo account) {
        this.account = account;
    }

    @Override
    public void onFailure(String message) {
        this.failure = message;
    }
}
