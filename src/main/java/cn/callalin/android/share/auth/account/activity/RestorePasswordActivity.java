/*
 * Password reset screen that moves through three views in one FrameLayout, tracked by currentStep.
 * Step one shows a server captcha image and a phone field, and its next button sends the captcha
 * check. Step two shows the masked number, an SMS code field and a resend button with a countdown;
 * step three takes the new password and sends the reset. Network results come back through
 * callback classes built with this activity, and back moves down one step at a time, closing the
 * screen from step one.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import cn.callalin.android.core.app.BaseActivity;
import cn.callalin.android.core.utils.SignUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.comment.AnimRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.auth.account.api.AccountApi;

/**
 * Three-step password reset: captcha and phone, then SMS code, then new password. verifyCaptcha
 * uses captchaToken, SMS calls use codeToken and resetPassword uses resetToken.
 */
public class RestorePasswordActivity extends BaseActivity {

    static final int STEP_ONE = 1;
    static final int STEP_TWO = 2;
    static final int STEP_THREE = 3;

    private FrameLayout container;
    View stepOneView;
    private View stepTwoView;
    private View stepThreeView;

    private EditText captchaEditText;
    private EditText phoneEditText;
    private EditText smsCodeEditText;
    private EditText newPasswordEditText;

    Button resendButton;

    String captchaToken;      // 与图形验证码一同提交校验
    String codeToken;         // 用于发送和校验短信验证码
    String resetToken;        // 用于重置密码

    private String phoneNumber;         //  用户输入的手机号

    ProgressDialog progressDialog;
    private CountDownTimer countDownTimer;  // 用于120秒倒计时
    private ImageLoader imageLoader;

    /**
     * Starts at STEP_ONE since initViews adds only stepOneView; goBack relies on it matching the
     * view in the container.
     */
    private int currentStep = STEP_ONE;
    private String accountNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_restore_password);

        // Optional; when present, initViews fixes the phone field to it.
        accountNumber = getIntent().getStringExtra("restore_password_account_number");

        initImageLoader();
        initViews();
    }

    /**
     * Configures the shared ImageLoader instance used for the captcha image. It gets three loader
     * threads, a weak-reference memory cache, an unbounded disk cache in the app cache directory
     * with hash-code file names, and 5 s connect and 20 s read timeouts.
     */
    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        configBuilder.threadPoolSize(3);
        configBuilder.memoryCache(new WeakMemoryCache());
        configBuilder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        configBuilder.diskCache(new UnlimitedDiskCache(getCacheDir()));
        configBuilder.imageDownloader(new BaseImageDownloader(this, 5000, 20000));
        imageLoader.init(configBuilder.build());
    }

    /**
     * Swaps the visible view and sets currentStep. Any value outside 1 to 3 closes the screen,
     * which is how goBack from step one (1 - 1 = 0) finishes. Going to step one assumes step two
     * is shown; it also clears the captcha field and fetches a new captcha.
     */
    void showStep(int step) {
        if (step == STEP_ONE) {
            stepOneView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_in));
            stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_out));
            container.addView(stepOneView);
            container.removeView(stepTwoView);
            captchaEditText.setText("");
            fetchCaptcha();
            currentStep = STEP_ONE;
        } else if (step == STEP_TWO) {
            TextView phoneNumberText = (TextView) stepTwoView.findViewById(ViewIds.phone_number_text);
            // Masks everything but the first three and last three characters, so an 11-digit
            // number shows its first 3 digits, four stars and its last 3. Needs phoneNumber set to
            // at least three characters.
            phoneNumberText.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 3, phoneNumber.length()));
            // Cleared on every entry to step two.
            smsCodeEditText.setText("");
            // From step three the views slide back. From step one they slide forward. A resend on
            // step two keeps the views in place.
            if (currentStep == STEP_THREE) {
                stepThreeView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_out));
                stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_in));
                container.addView(stepTwoView);
                container.removeView(stepThreeView);
            } else if (currentStep == STEP_ONE) {
                stepOneView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_out));
                stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_in));
                container.addView(stepTwoView);
                container.removeView(stepOneView);
            }
            currentStep = STEP_TWO;
        } else if (step == STEP_THREE) {
            stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_out));
            stepThreeView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_in));
            container.addView(stepThreeView);
            container.removeView(stepTwoView);
            currentStep = STEP_THREE;
        } else {
            finish();
        }
    }

    private void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);

        TextView titleView = (TextView) findViewById(ViewIds.header_title);
        titleView.setText("找回密码");

        container = (FrameLayout) findViewById(ViewIds.container);
        stepOneView = View.inflate(this, LayoutRes.restore_password_step1, null);
        stepTwoView = View.inflate(this, LayoutRes.restore_password_step2, null);
        stepThreeView = View.inflate(this, LayoutRes.restore_password_step3, null);

        // Only step one is attached at first; the other two views stay detached until showStep
        // swaps them in.
        container.addView(stepOneView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        captchaEditText = (EditText) stepOneView.findViewById(ViewIds.captcha_edit_text);

        phoneEditText = (EditText) stepOneView.findViewById(ViewIds.phone_number_text);
        // A passed account number is filled in, the cursor is put at its end, and the field is
        // made non-focusable so it cannot be edited.
        if(StringUtils.isNotEmpty(accountNumber)) {
            phoneEditText.setText(accountNumber);
            phoneEditText.setSelection(accountNumber.length());
            phoneEditText.setCursorVisible(false);
            phoneEditText.setFocusable(false);
        }

        smsCodeEditText = (EditText) stepTwoView.findViewById(ViewIds.message_edit_text);
        newPasswordEditText = (EditText) stepThreeView.findViewById(ViewIds.passowrd_edit_text);

        resendButton = (Button) stepTwoView.findViewById(ViewIds.resend_sms);

        findViewById(ViewIds.top_back).setOnClickListener(new RestorePasswordBackClickListener(this));

        stepOneView.findViewById(ViewIds.captcha_panel).setOnClickListener(new RestorePasswordCaptchaClickListener(this));

        stepOneView.findViewById(ViewIds.btn_comfirm).setOnClickListener(new RestorePasswordCaptchaNextClickListener(this));

        stepTwoView.findViewById(ViewIds.btn_comfirm).setOnClickListener(new RestorePasswordSmsNextClickListener(this));

        resendButton.setOnClickListener(new RestorePasswordResendClickListener(this));

        stepThreeView.findViewById(ViewIds.btn_comfirm).setOnClickListener(new RestorePasswordNewPasswordClickListener(this));

        // The first captcha is requested as soon as the views exist.
        fetchCaptcha();
    }

    /**
     * Loads the captcha URL into step one's image, with CaptchaImageLoadListener receiving the
     * load events.
     */
    void loadCaptcha(String imageUrl) {
        ImageView captchaImage = (ImageView) stepOneView.findViewById(ViewIds.captcha_image);
        imageLoader.displayImage(imageUrl, captchaImage, new CaptchaImageLoadListener(this));
    }

    /**
     * Posts to the UI thread, so it can be called from the network callbacks.
     */
    void setCaptchaTipsVisible(boolean visible) {
        runOnUiThread(new TipsVisibilityRunnable(this, visible));
    }

    /**
     * 开始计时
     */
    final void startCountdown() {
        // 120000 ms in 1000 ms ticks gives 120 ticks; the timer is kept so that onDestroy can
        // cancel it.
        countDownTimer = new SendCodeCountDownTimer(this, 120000L, 1000L).start();
    }

    /**
     * 获取或刷新验证码
     */
    final void fetchCaptcha() {
        // Each call requests a new captcha, and CaptchaCallback receives the response.
        AccountApi.getCaptcha(new CaptchaCallback(this));
    }

    /**
     * 第一步 - 点击下一步
     */
    final void onCaptchaNext() {
        // Stores the typed number before validating, so later steps use whatever was last entered
        // here. The phone is checked before the captcha, so a bad number gets its toast even when
        // the captcha is empty.
        phoneNumber = phoneEditText.getText().toString();
        if (StringUtils.isEmpty(phoneNumber) || !StringUtils.isPhoneNumber(phoneNumber)) {
            StringUtils.showToast("请输入正确手机号!");
        } else {
            String captcha = captchaEditText.getText().toString();
            if (StringUtils.isEmpty(captcha)) {
                StringUtils.showToast("请输入验证码!");
            } else {
                progressDialog.show();
                AccountApi.verifyCaptcha(captchaToken, captcha, new CodeTokenCallback(this));
            }
        }
    }

    final void resendSms() {
        // Resend reuses the codeToken and number from step one and shows no progress dialog.
        AccountApi.sendSmsCode(codeToken, phoneNumber, new SendSmsCallback(this));
    }

    /**
     * 第二步 - 点击下一步
     */
    final void onSmsNext() {
        String smsCode = smsCodeEditText.getText().toString();
        if (StringUtils.isEmpty(smsCode)) {
            StringUtils.showToast("请输入验证码!");
        } else {
            progressDialog.show();
            // Code first, then codeToken, unlike sendSmsCode, which takes the token first.
            AccountApi.verifySmsCode(smsCode, codeToken, new SmsTokenCallback(this));
        }
    }

    /**
     * 第三步 - 点击确定
     */
    final void onPasswordNext() {
        String newPassword = newPasswordEditText.getText().toString();
        if (StringUtils.isEmpty(newPassword)) {
            StringUtils.showToast("请输入密码!");
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            StringUtils.showToast("密码长度为6~16位");
        } else {
            // Unlike the other steps, no progress dialog is shown for the reset. Only the
            // SignUtils.sign result is sent, together with resetToken and the number from step
            // one.
            AccountApi.resetPassword(resetToken, phoneNumber, SignUtils.sign(newPassword), new PasswordChangeCallback(this));
        }
    }

    final void goBack() {
        // Steps down one: 3 goes to 2, 2 goes to 1, and 1 gives 0, which showStep treats as
        // closing the screen.
        showStep(currentStep - 1);
    }

    @Override
    protected void onDestroy() {
        // Null until startCountdown runs; cancelling stops ticks from reaching this activity after
        // it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public String getStatName() {
        return "账号找回密码";
    }
}
