/*
 * Drives the register, login and account-profile screens through their views under Robolectric.
 * Each test then checks the AuthManager singleton or a fresh login. The register helper fills the
 * phone step and, when given a password, the password step that appears after it. Steps have to
 * run in order: each screen's next field or dialog exists only after the previous tap has been
 * handled, so the code waits on CoreJobsTest.await before touching it.
 */
package cn.callalin.android.share.auth.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.callalin.android.core.app.CoreJobsTest;
import cn.callalin.android.core.app.CoreTestApplication;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.share.auth.AuthManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class RegisterAndAccountTest {

    /**
     * A null password stops after the phone step. Tests use this for numbers that should be
     * refused or that are already registered, since those never reach the password step.
     */
    private static ActivityRegister register(String phone, String password) throws Exception {
        ActivityRegister screen = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        ((EditText) screen.findViewById(ViewIds.et_text)).setText(phone);
        screen.findViewById(ViewIds.btn_click).performClick();
        if (password != null) {
            // The password field exists only once the phone step has been accepted. Reading it
            // earlier would give null and fail the cast.
            CoreJobsTest.await(() -> screen.findViewById(ViewIds.et_pass_word) != null);
            ((EditText) screen.findViewById(ViewIds.et_pass_word)).setText(password);
            screen.findViewById(ViewIds.btn_click).performClick();
        }
        return screen;
    }

    @Test
    public void registerLogsInAndOpensTheAccount() throws Exception {
        // Creates the select-login screen first so the test can later check that a successful
        // registration also closes it.
        ActivitySelectLogin select = Robolectric.buildActivity(ActivitySelectLogin.class).setup().get();
        // A fresh number, so the registration is not answered with "already registered".
        String phone = ThirdPartyLoginTest.newPhone();
        ActivityRegister screen = register(phone, "abc123");

        CoreJobsTest.await(screen::isFinishing);
        // getNextStartedActivity consumes the recorded intent; peekNextStartedActivity, used
        // elsewhere, leaves it in place.
        assertEquals(ActivityAccount.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AccountType.Callalin, AuthManager.getInstance().getAccount().getAccountType());
        CoreJobsTest.await(select::isFinishing);
    }

    @Test
    public void registeredNumberOpensLoginAndWrongNumbersAreRefused() throws Exception {
        // The number starts with 2 instead of 1, so it should be refused on the device. The dialog
        // that never shows proves no request went out.
        ActivityRegister wrong = register("23800138000", null);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.progressDialog.isShowing());

        // The test expects this number to be registered already, so the screen should hand it to
        // the login screen together with a message instead of asking for a password.
        ActivityRegister screen = register("13800138000", null);
        CoreJobsTest.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        assertEquals("13800138000", login.getStringExtra("phone_number"));
        assertEquals("该手机号已注册，请直接登录", login.getStringExtra("product"));
    }

    @Test
    public void loginThenProfileSavesAvatarGenderAndNickname() throws Exception {
        String phone = ThirdPartyLoginTest.newPhone();
        // Waits for registration to finish before building the login screen, because the account
        // has to exist before the login.
        CoreJobsTest.await(register(phone, "abc123")::isFinishing);
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(ViewIds.et_account)).setText(phone);
        ((EditText) login.findViewById(ViewIds.et_pass_word)).setText("abc123");
        login.findViewById(ViewIds.btn_click).performClick();
        CoreJobsTest.await(login::isFinishing);
        assertNotNull(shadowOf(login).getNextStartedActivity());

        // ImageLoader must be initialised before ActivityAccount displays avatars. Universal Image
        // Loader throws if it is used uninitialised.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        ActivityAccount account = Robolectric.buildActivity(ActivityAccount.class).setup().get();
        account.avatarView.performClick();
        GridView grid = (GridView) account.findViewById(ViewIds.grid_view);
        // Picks position 2, the third avatar, with id 2 and no view. The final assertion compares
        // the saved avatar with avatarUrls.get(2).
        grid.performItemClick(null, 2, 2);
        account.findViewById(ViewIds.layout_gender).performClick();
        Dialog gender = ShadowDialog.getLatestDialog();
        ((RadioGroup) gender.findViewById(ViewIds.group_gender)).check(ViewIds.btn_nan);
        gender.findViewById(ViewIds.btn_right).performClick();
        assertEquals("男", ((TextView) account.findViewById(ViewIds.tv_gender)).getText().toString());
        ((EditText) account.findViewById(ViewIds.et_name)).setText("新昵称");
        // Backing out with unsaved changes should raise a confirm dialog. Its right button saves
        // and closes the screen.
        account.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_right).performClick();
        CoreJobsTest.await(account::isFinishing);

        // Reads the profile back through a new login, so the assertions check what the server kept
        // rather than what is cached on the device.
        AccountInfo saved = LoginResult.login(phone, "abc123").account;
        assertEquals("新昵称", saved.getNickname());
        assertEquals("Male", saved.getGender());
        assertEquals(account.avatarUrls.get(2), saved.getAvatar());
        assertTrue(grid.getVisibility() != android.view.View.VISIBLE);
    }
}
