/*
 * Reads optional extras to fill in the phone number and show a message. On submit it checks both
 * fields locally, and only then shows the progress dialog and calls PhoneAccountApi.login. The
 * activity itself goes to PhoneLoginCallback, which can reach progressDialog and fromAccount.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.auth.account.api.PhoneAccountApi;

/**
 * Login by phone number and password, reporting through PhoneLoginCallback. RegisterErrorTask opens it with
 * the number filled in and the server's message as "product" when the number is registered.
 */
public class ActivityLogin extends BaseTitleActivity {

    /**
     * Shown before the login call and left showing here; a tap outside it cannot dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Opened from the account page (extra "from_account"), which it then returns to rather than
     * opening another.
     */
    boolean fromAccount;

    private EditText phoneEditText;
    private EditText passwordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_account_login);
        titleView.setText("登录");
        rightButton.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        // Defaults to false when the extra is absent.
        fromAccount = getIntent().getBooleanExtra("from_account", false);

        phoneEditText = (EditText) findViewById(ViewIds.et_account);
        passwordEditText = (EditText) findViewById(ViewIds.et_pass_word);
        String phoneNumber = getIntent().getStringExtra("phone_number");
        if (StringUtils.isNotEmpty(phoneNumber)) {
            phoneEditText.setText(phoneNumber);
        }
        String message = getIntent().getStringExtra("product");
        // The message view is made visible only when the extra is non-empty; otherwise it keeps
        // the visibility set in the layout.
        if (StringUtils.isNotEmpty(message)) {
            TextView messageView = (TextView) findViewById(ViewIds.tv_message);
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        findViewById(ViewIds.btn_click).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title bar back button finishes the screen without any check.
        if (v.getId() == ViewIds.btn_title_bar_back) {
            finish();
            return;
        }
        String phoneNumber = phoneEditText.getText().toString().trim();
        // The password is not trimmed, so spaces count toward its length.
        String password = passwordEditText.getText().toString();
        if (!StringUtils.isPhoneNumber(phoneNumber)) {
            StringUtils.showToast("请输入正确的手机号码！");
        } else if (password.length() < 6 || password.length() > 16) {
            StringUtils.showToast("密码长度为6~16位");
        } else {
            progressDialog.setMessage("登录中...");
            progressDialog.show();
            PhoneAccountApi.login(phoneNumber, password, new PhoneLoginCallback(this));
        }
    }

    @Override
    public String getStatName() {
        return "账号登录";
    }
}
