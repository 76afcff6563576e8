/*
 * Login chooser: the QQ and WeChat buttons raise a progress dialog and start AuthManager with this
 * screen as callback, the phone and register buttons open their own screens, and any other button
 * closes it. A receiver for the three login actions lives from onCreate to onDestroy. A static
 * flag set elsewhere makes onResume close the screen.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.callalin.android.core.app.BaseActivity;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.share.auth.AuthCallback;
import cn.callalin.android.share.auth.AuthManager;

/**
 * Where a login starts (AuthManager opens it): QQ or WeChat through ShareSDK, the phone login and
 * registration. The third-party outcome arrives as the local account broadcasts, which
 * LoginResultReceiver hears while this screen exists; a failed server login sends none and reaches
 * the screen as this callback's onFailure.
 */
public class ActivitySelectLogin extends BaseActivity implements View.OnClickListener, AuthCallback {

    /**
     * Set by BindPhoneResultCallback once a phone was bound after a third-party login. The screen
     * then closes when it comes back to the front.
     */
    static boolean bindSuccess;

    /**
     * Shown before a third-party login starts; onFailure and onResume close it here.
     */
    ProgressDialog progressDialog;
    private LoginResultReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_select_login);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("登录中...");
        progressDialog.setCanceledOnTouchOutside(false);

        // Registered for the screen's whole life, not only while it is in front, so it still hears
        // outcomes broadcast while ActivityLogin or the registration screen is on top.
        receiver = new LoginResultReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL");
        filter.addAction("cn.callalin.android.account.ACTION_LOGIN_FAILURE");
        filter.addAction("cn.callalin.android.account.ACTION_CANCEL");
        CoreContext.getLocalBroadcastManager().registerReceiver(receiver, filter);

        // btn_close has no branch of its own in onClick; it reaches the final else and finishes
        // the screen.
        int[] buttons = {ViewIds.btn_qq, ViewIds.btn_wx, ViewIds.btn_phone, ViewIds.btn_register, ViewIds.btn_close};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bindSuccess) {
            // The flag is static, so it is cleared before finishing; left set, the next instance
            // would close on its first resume.
            bindSuccess = false;
            progressDialog.dismiss();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; the local broadcast manager would otherwise keep
        // holding this screen's receiver.
        CoreContext.getLocalBroadcastManager().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_qq || id == ViewIds.btn_wx) {
            progressDialog.show();
            // The QQ button maps to AccountType.QZone and the WeChat button to WeiXin.
            AuthManager.getInstance().login(id == ViewIds.btn_qq ? AccountType.QZone : AccountType.WeiXin, this);
        } else if (id == ViewIds.btn_phone) {
            startActivity(new Intent(this, ActivityLogin.class));
        } else if (id == ViewIds.btn_register) {
            startActivity(new Intent(this, ActivityRegister.class));
        } else {
            finish();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(AccountInfo account) {
    }

    @Override
    public void onFailure(final String message) {
        // Posted to the UI thread because the failure may be reported from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(ActivitySelectLogin.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public String getStatName() {
        return "账号选择登录";
    }
}
