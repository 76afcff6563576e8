/*
 * Two-step screen that binds a phone number to a third-party account identified by openId and
 * accountType. Step one checks the typed number with the server. The reply, passed to
 * showBindStatus, fills phoneNumber and swaps the FrameLayout to step two, where the password is
 * checked and sent with the bind request. currentStep records which view is shown, so back either
 * returns to step one or cancels the flow with a broadcast and closes the screen. Clicks go to
 * separate listener classes built with this activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

import cn.callalin.android.core.app.BaseActivity;
import cn.callalin.android.core.ui.DialogUtils;
import cn.callalin.android.core.utils.SignUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.comment.AnimRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.StringRes;
import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.share.auth.account.api.AccountApi;

public class BindPhoneActivity extends BaseActivity {

    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;

    private View stepOneView;
    private View stepTwoView;

    EditText phoneEditText;
    EditText passwordEditText;
    private String phoneNumber;

    public String openId;
    ProgressDialog progressDialog;
    public AccountType accountType;

    private FrameLayout container;

    /**
     * Starts at STEP_ONE because initViews adds only the step-one view; showBindStatus and
     * showStepOne keep it matched to the container.
     */
    private int currentStep = STEP_ONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_bind_phone);
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        openId = getIntent().getStringExtra("bind_phone_open_id");
        // A missing account type falls back to QZone; openId is read as is.
        accountType = (AccountType) getIntent().getSerializableExtra("bind_pnone_account_type");
        if(accountType == null) {
            accountType = AccountType.QZone;
        }

    }

    private void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);

        // Both step views are inflated once and swapped in and out, so typed text survives moving
        // between steps. The two EditTexts share an id and are told apart by searching inside each
        // step's own view.
        stepOneView = View.inflate(this, LayoutRes.bind_phone_step1, null);
        stepTwoView = View.inflate(this, LayoutRes.bind_phone_step2, null);

        phoneEditText = (EditText) stepOneView.findViewById(ViewIds.edit_text);
        passwordEditText = (EditText) stepTwoView.findViewById(ViewIds.edit_text);

        container = (FrameLayout) findViewById(ViewIds.container);
        container.addView(stepOneView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        stepOneView.findViewById(ViewIds.btn_next).setOnClickListener(new BindPhoneNextClickListener(this));

        stepTwoView.findViewById(ViewIds.btn_bind).setOnClickListener(new BindPhoneBindClickListener(this));

        stepTwoView.findViewById(ViewIds.lost_password_text).setOnClickListener(new BindPhoneToRestorePasswordListener(this));

        ((CheckBox) stepTwoView.findViewById(ViewIds.show_password_btn)).setOnCheckedChangeListener(new BindPhonePasswordVisibilityListener(this));

        findViewById(ViewIds.top_back).setOnClickListener(new BindPhoneBackClickListener(this));
    }

    /**
     * From step two, back returns to step one; from step one it broadcasts the cancel action and
     * closes the activity.
     */
    public void goBack() {
        if (currentStep == STEP_TWO) {
            showStepOne();
        } else {
            DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_CANCEL");
            finish();
        }
    }

    /**
     * Reads the server's check result. 'bind' chooses the tips, 'account' becomes the number used
     * later by onBindClicked, and 'appName' names where the number is already bound. Only a bound
     * number shows the lost-password link. The new view is added before the old one is removed, so
     * the container holds a single step once this returns.
     */
    final void showBindStatus(JSONObject data) {
        boolean alreadyBind = data.optBoolean("bind");
        TextView tips = (TextView) stepTwoView.findViewById(ViewIds.tips);
        phoneNumber = data.optString("account");
        if (alreadyBind) {
            String topTips = data.optString("appName");
            tips.setText(Html.fromHtml("系统检测到您 <font color=\"#fb6c41\">" + topTips + "</font> 中已绑定过该手机号，本次只需输入绑定密码即可"));
            stepTwoView.findViewById(ViewIds.lost_password_text).setVisibility(View.VISIBLE);
        } else {
            tips.setText(StringRes.bind_phone_step1_top_tips);
            stepTwoView.findViewById(ViewIds.lost_password_text).setVisibility(View.GONE);
        }
        stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_in));
        stepOneView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_out));
        container.addView(stepTwoView);
        container.removeView(stepOneView);
        currentStep = STEP_TWO;
    }

    /**
     * Rejects empty or invalid numbers with a toast. Otherwise it shows the progress dialog and
     * asks the server whether the number is bound, leaving the step switch to the callback.
     */
    final void onNextClicked() {
        String phone = phoneEditText.getText().toString();
        if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
            StringUtils.showToast("请输入正确手机号！");
        } else {
            progressDialog.show();
            AccountApi.checkPhoneBind(phone, new CheckPhoneBindCallback(this));
        }
    }

    /**
     * Length is checked on the raw text, 6 to 16 inclusive: 5 or 17 characters get the toast,
     * while 6 or 16 pass. The request uses phoneNumber from the server's reply, not the text
     * field, and sends the SignUtils.sign result instead of the password itself.
     */
    final void onBindClicked() {
        String password = passwordEditText.getText().toString();
        if (StringUtils.isEmpty(password)) {
            StringUtils.showToast("请输入密码");
        } else if (password.length() < 6 || password.length() > 16) {
            StringUtils.showToast("密码长度为6~16位");
        } else {
            progressDialog.show();
            AccountApi.bindPhone(phoneNumber, openId, accountType.getValue(),
                    SignUtils.sign(password), new BindPhoneResultCallback(this));
        }
    }

    /**
     * Mirror of the forward switch, with left-in and right-out animations.
     */
    private void showStepOne() {
        stepOneView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_in));
        stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_out));
        container.addView(stepOneView);
        container.removeView(stepTwoView);
        currentStep = STEP_ONE;
    }

    @Override
    public String getStatName() {
        return "账号绑定";
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
