/*
 * Walks RestorePasswordActivity through its captcha, SMS-code and new-password steps against
 * StandInServer, typing the answers the server reports it issued. atSmsStep registers an account
 * through PhoneAccountApi, then passes the captcha step, so that each restore test starts with an
 * SMS code waiting. The last test checks input that BindPhoneActivity and RestorePasswordActivity
 * should refuse with a toast before any request is made.
 */
package cn.callalin.android.share.auth.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.callalin.android.core.app.CoreJobsTest;
import cn.callalin.android.core.app.CoreTestApplication;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.auth.account.api.AccountCallback;
import cn.callalin.android.share.auth.account.api.PhoneAccountApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class RestorePasswordTest {
    /**
     * JUnit 4 creates a new test-class instance for every test method, so start runs once per
     * test.
     */
    private final StandInServer server = StandInServer.start();

    /** Registers the number, opens the restore screen for it and passes the captcha step. */
    private RestorePasswordActivity atSmsStep(String phone) throws Exception {
        // A one-element array, because the anonymous callback cannot assign to a local variable
        // while the await lambda still needs to read the flag.
        boolean[] done = new boolean[1];
        // Registers with oldpass1 so there is a password to replace. onError does nothing, so a
        // failed registration leaves done false and the await below does not end.
        PhoneAccountApi.register(phone, "oldpass1", new AccountCallback() {
            public void onSuccess(JSONObject result) {
                done[0] = true;
            }

            public void onError(String message, int errorCode) {
            }
        });
        CoreJobsTest.await(() -> done[0]);
        Intent intent = new Intent().putExtra("restore_password_account_number", phone);
        RestorePasswordActivity screen = Robolectric.buildActivity(RestorePasswordActivity.class, intent).setup().get();
        // captchaToken is null until the screen has fetched a captcha. String.valueOf lets the
        // poll pass "null" instead of null until then.
        CoreJobsTest.await(() -> server.captcha(String.valueOf(screen.captchaToken)) != null);
        ((EditText) screen.findViewById(ViewIds.captcha_edit_text)).setText(server.captcha(screen.captchaToken));
        screen.findViewById(ViewIds.btn_comfirm).performClick();
        // Waits for both the SMS step's field and the code the server sent for this phone, since
        // the next steps type that code.
        CoreJobsTest.await(() -> screen.findViewById(ViewIds.message_edit_text) != null && server.smsCode(phone) != null);
        return screen;
    }

    @Test
    public void restoreSetsANewPasswordThatLogsIn() throws Exception {
        String phone = ThirdPartyLoginTest.newPhone();
        RestorePasswordActivity screen = atSmsStep(phone);
        ((EditText) screen.findViewById(ViewIds.message_edit_text)).setText(server.smsCode(phone));
        screen.findViewById(ViewIds.btn_comfirm).performClick();
        CoreJobsTest.await(() -> screen.findViewById(ViewIds.passowrd_edit_text) != null);
        ((EditText) screen.findViewById(ViewIds.passowrd_edit_text)).setText("newpass1");
        screen.findViewById(ViewIds.btn_comfirm).performClick();
        CoreJobsTest.await(screen::isFinishing);

        assertNotNull(LoginResult.login(phone, "newpass1").account);
        // Once the reset is done, the old password is expected to be refused.
        assertNotNull(LoginResult.login(phone, "oldpass1").failure);
    }

    @Test
    public void resendPastTheCaptchaLimitGoesBackToStepOne() throws Exception {
        String phone = ThirdPartyLoginTest.newPhone();
        RestorePasswordActivity screen = atSmsStep(phone);
        // Keeps the first captcha token so the test can check at the end that it has been
        // replaced.
        String captcha = screen.captchaToken;
        // The code sent on reaching the SMS step is send 1, and this loop makes sends 2 and 3. The
        // fourth tap below goes past the limit, which should send the screen back to the captcha
        // step with a toast and a new token.
        for (int send = 2; send <= 3; send++) {
            String code = server.smsCode(phone);
            screen.resendButton.performClick();
            // The code is captured before the tap, so the wait ends only when the server holds a
            // different code for the phone.
            CoreJobsTest.await(() -> !code.equals(server.smsCode(phone)));
        }
        screen.resendButton.performClick();

        CoreJobsTest.await(() -> screen.findViewById(ViewIds.captcha_edit_text) != null);
        assertEquals("验证码使用次数超限，请重新输入验证码", ShadowToast.getTextOfLatestToast());
        CoreJobsTest.await(() -> !captcha.equals(screen.captchaToken));
    }

    @Test
    public void wrongNumberPasswordOrEmptyCodeIsRefusedBeforeAnyRequest() {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Ten digits, one short of a full number.
        bind.phoneEditText.setText("1380013800");
        bind.onNextClicked();
        assertEquals("请输入正确手机号！", latestToast());
        // 5 and 17 characters, just outside the 6 to 16 the toast names.
        for (String password : new String[]{"12345", "12345678901234567"}) {
            bind.passwordEditText.setText(password);
            bind.onBindClicked();
            assertEquals("密码长度为6~16位", latestToast());
        }
        // The dialog never showing means none of these inputs started a request.
        assertFalse(bind.progressDialog.isShowing());

        Intent intent = new Intent().putExtra("restore_password_account_number", "13800138000");
        RestorePasswordActivity restore = Robolectric.buildActivity(RestorePasswordActivity.class, intent).setup().get();
        // The captcha field is still empty at this point.
        restore.onCaptchaNext();
        assertEquals("请输入验证码!", latestToast());
        assertFalse(restore.progressDialog.isShowing());
    }

    private static String latestToast() {
        // Runs everything queued on the main looper, so a toast posted there is shown before it is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
