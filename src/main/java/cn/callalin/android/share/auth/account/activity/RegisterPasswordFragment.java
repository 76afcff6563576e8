/*
 * Second registration step: the user sets a password for the number passed in the 'phone_number'
 * argument, with a CheckBox to show or hide it. A valid click hides the keyboard, changes the host
 * activity's progress dialog to a registering message and sends the register request.
 * RegisterPasswordCallback then logs in with the same credentials.
 */
package cn.callalin.android.share.auth.account.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.auth.account.api.PhoneAccountApi;

public class RegisterPasswordFragment extends Fragment implements View.OnClickListener {

    EditText passwordEditText;
    private Button submitButton;

    ActivityRegister activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_password, container, false);
        passwordEditText = (EditText) view.findViewById(ViewIds.et_pass_word);
        submitButton = (Button) view.findViewById(ViewIds.btn_click);
        submitButton.setOnClickListener(this);
        CheckBox passwordVisibilityButton = (CheckBox) view.findViewById(ViewIds.btn_visibility);
        passwordVisibilityButton.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an ActivityRegister or the cast throws; onClick depends on this field.
        activity = (ActivityRegister) getActivity();
        activity.titleView.setText("设置密码");
    }

    @Override
    public void onClick(View v) {
        String password = passwordEditText.getText().toString();
        // Needs at least six characters after trimming, with no upper bound here; shorter input
        // does nothing, not even a toast. For example, ' 12345 ' trims to five characters and is
        // ignored.
        if (password.trim().length() >= 6) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // Set by ShowPasswordStepTask before this fragment is shown.
            String phoneNumber = getArguments().getString("phone_number");
            activity.progressDialog.setMessage("注册中...");
            activity.progressDialog.show();
            PhoneAccountApi.register(phoneNumber, password, new RegisterPasswordCallback(this, phoneNumber, password));
        }
    }

}
