/*
 * Title-bar screen that hosts the registration steps in abstract_layout_content. It starts on the
 * phone step and keeps the password step, the dialog and the fragment manager in package-private
 * fields for the step classes to use.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.callalin.android.qichetoutiao.lib.ViewIds;

/**
 * Registration by phone under the title bar: RegisterPhoneFragment checks the number, then
 * ShowPasswordStepTask puts passwordFragment in its place, which registers and logs in. Back
 * returns from the password step to the number.
 */
public class ActivityRegister extends BaseTitleActivity {

    ProgressDialog progressDialog;
    RegisterPasswordFragment passwordFragment;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the back button is used here, so the right-hand button is hidden.
        rightButton.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        // Built once per screen, ahead of need, so the step swap reuses this one fragment.
        passwordFragment = new RegisterPasswordFragment();
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores whichever step was showing, so adding the
        // phone step again would put a second one on top.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(ViewIds.abstract_layout_content, new RegisterPhoneFragment()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button shows; it steps back like the back key.
        onBackPressed();
    }

    @Override
    public String getStatName() {
        return "账号注册";
    }
}
