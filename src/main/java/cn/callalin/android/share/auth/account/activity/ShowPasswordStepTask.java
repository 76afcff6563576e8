/*
 * After a successful phone check, dismisses the progress dialog and swaps the register content
 * area to the password fragment, passing the checked number as 'phone_number'.
 */
package cn.callalin.android.share.auth.account.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.callalin.android.qichetoutiao.lib.ViewIds;

class ShowPasswordStepTask implements Runnable {

    final VerifyPhoneCallback callback;

    ShowPasswordStepTask(VerifyPhoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.activity.progressDialog.dismiss();
        FragmentTransaction transaction = callback.owner.activity.fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("phone_number", callback.phoneNumber);
        callback.owner.activity.passwordFragment.setArguments(bundle);
        transaction.replace(ViewIds.abstract_layout_content, callback.owner.activity.passwordFragment);
        // Adding to the back stack lets Back pop the password step and return to the phone
        // fragment.
        transaction.addToBackStack("");
        transaction.commit();
    }


}
