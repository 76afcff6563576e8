/*
 * Maps the radio selection to the activity's gender field. The btn_nan id gives Male, and any
 * other id, including -1 when the group is cleared, gives Female.
 */
package cn.callalin.android.share.auth.account.activity;

import android.widget.RadioGroup;

import cn.callalin.android.qichetoutiao.lib.ViewIds;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final ActivityAccount activity;

    GenderCheckedListener(ActivityAccount activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.btn_nan) {
            activity.gender = "Male";
        } else {
            activity.gender = "Female";
        }
    }
}
