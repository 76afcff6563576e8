/*
 * Drives ActivitySelectLogin's QQ and WeChat buttons with ShareSDK answering authorize as each
 * test sets it, and checks the resulting login through AuthManager. The answer has to be set
 * before the tap, because authorize reads it at the moment it is called. One test covers a bound
 * account, one an unbound account that goes on through BindPhoneActivity and the password it sets,
 * and one covers a cancel, an error and a server refusal. newPhone is shared with the other
 * account tests.
 */
package cn.callalin.android.share.auth.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.callalin.android.core.app.CoreJobsTest;
import cn.callalin.android.core.app.CoreTestApplication;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.share.auth.AuthManager;
import cn.sharesdk.framework.ShareSDK;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class ThirdPartyLoginTest {

    /** A phone number no other test has used on the stand-in server. */
    static String newPhone() {
        // Worked example: if nanoTime is 12345678901234, the remainder is 678901234 and the number
        // is "13678901234". The %09d zero-pads the remainder, so the result always has 11 digits.
        return "13" + String.format("%09d", System.nanoTime() % 1000000000L);
    }

    @Test
    public void boundLoginSavesTheAccountAndClosesSelectLogin() throws Exception {
        // The test expects this open id to be bound already to an account named 老司机.
        ShareSDK.answerWith(Map.of("userId", "seed-qq-open-id", "userName", "QQ用户", "userGender", "m"));
        ActivitySelectLogin screen = Robolectric.buildActivity(ActivitySelectLogin.class).setup().get();
        screen.findViewById(ViewIds.btn_qq).performClick();

        CoreJobsTest.await(screen::isFinishing);
        AccountInfo account = AuthManager.getInstance().getAccount();
        assertEquals("老司机", account.getNickname());
        assertEquals(AccountType.QZone, account.getAccountType());
        // Mode 0 is Context.MODE_PRIVATE. The token is expected in the "_AuthManager.db"
        // preferences under "accessToken".
        assertEquals(account.getAccessToken(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("_AuthManager.db", 0).getString("accessToken", null));
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void unboundLoginBindsAPhoneWhosePasswordLogsIn() throws Exception {
        String phone = newPhone();
        // The open id is built from a fresh phone number, so it is not yet bound and the screen
        // has to send the user to BindPhoneActivity.
        ShareSDK.answerWith(Map.of("userId", "open-" + phone, "userName", "微信用户", "userGender", "m"));
        ActivityController<ActivitySelectLogin> select = Robolectric.buildActivity(ActivitySelectLogin.class).setup();
        select.get().findViewById(ViewIds.btn_wx).performClick();
        CoreJobsTest.await(() -> shadowOf(select.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(select.get()).getNextStartedActivity();
        // The extra key is spelled as the activity writes it.
        assertEquals(AccountType.WeiXin, intent.getSerializableExtra("bind_pnone_account_type"));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        bind.phoneEditText.setText(phone);
        bind.findViewById(ViewIds.btn_next).performClick();
        // The bind button appears only after the phone step succeeds.
        CoreJobsTest.await(() -> bind.findViewById(ViewIds.btn_bind) != null);
        bind.passwordEditText.setText("secret1");
        bind.findViewById(ViewIds.btn_bind).performClick();
        CoreJobsTest.await(bind::isFinishing);

        assertEquals(ActivityAccount.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals("微信用户", AuthManager.getInstance().getAccount().getNickname());
        // Pausing and resuming the select screen after the bind should make it close itself.
        select.pause().resume();
        assertTrue(select.get().isFinishing());
        LoginResult login = LoginResult.login(phone, "secret1");
        assertEquals("微信用户", login.account.getNickname());
    }

    @Test
    public void cancelOrErrorDismissesTheDialogAndKeepsTheScreen() throws Exception {
        ActivitySelectLogin screen = Robolectric.buildActivity(ActivitySelectLogin.class).setup().get();
        // A null profile makes authorize call onCancel.
        ShareSDK.answerWith(null);
        screen.findViewById(ViewIds.btn_qq).performClick();
        CoreJobsTest.await(() -> !screen.progressDialog.isShowing());
        // failWith leaves the profile in place, but an error is checked first, so this tap fails.
        ShareSDK.failWith(new IllegalStateException("授权失败"));
        screen.findViewById(ViewIds.btn_wx).performClick();
        CoreJobsTest.await(() -> !screen.progressDialog.isShowing());
        // The failure's broadcast arrives before the user taps again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The account server refuses the login: its message is shown.
        ShareSDK.answerWith(Map.of("userId", "", "userName", "QQ用户"));
        // answerWith also cleared the error set above; without that, this tap would fail again
        // before it reached the account server.
        screen.findViewById(ViewIds.btn_qq).performClick();
        CoreJobsTest.await(() -> !screen.progressDialog.isShowing());
        // The toast is expected to carry the server's refusal message.
        assertEquals("缺少第三方账号", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
