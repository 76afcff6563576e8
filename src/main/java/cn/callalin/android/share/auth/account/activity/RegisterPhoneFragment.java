/*
 * First registration step: reads a phone number, checks its shape locally, and asks the server to
 * verify it while the host's progress dialog is shown. VerifyPhoneCallback receives the result,
 * and its tasks either move on to the password fragment or report the error. The title is reset on
 * each resume, so it reads '注册' again after returning from the password step.
 */
package cn.callalin.android.share.auth.account.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.auth.account.api.PhoneAccountApi;

public class RegisterPhoneFragment extends Fragment implements View.OnClickListener {

    private EditText phoneEditText;
    private Button registerButton;
    ActivityRegister activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_register, container, false);
        phoneEditText = (EditText) view.findViewById(ViewIds.et_text);
        registerButton = (Button) view.findViewById(ViewIds.btn_click);
        registerButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity is set here, and onClick and onResume read it, so this must have run before either.
        activity = (ActivityRegister) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.titleView.setText("注册");
    }

    @Override
    public void onClick(View v) {
        String phoneNumber = phoneEditText.getText().toString();
        // Needs a leading '1' in the raw text and exactly 11 characters after trimming. An
        // 11-digit number starting with 1 passes, while the same number with a leading space fails
        // the first test. Anything else only shows a toast.
        if (phoneNumber.startsWith("1") && phoneNumber.trim().length() == 11) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            activity.progressDialog.setMessage("验证中...");
            activity.progressDialog.show();
            PhoneAccountApi.verifyPhone(phoneNumber, new VerifyPhoneCallback(this, phoneNumber));
        } else {
            Toast.makeText(activity, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
        }
    }

}
