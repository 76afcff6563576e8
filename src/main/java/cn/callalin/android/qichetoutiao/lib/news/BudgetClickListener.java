/*
 * Handles the budget screen's button. It records the fragment's selected budget as the "budget"
 * stat on the host StartActivity, then opens the main activity.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.activity.StartActivity;

class BudgetClickListener implements View.OnClickListener {
    final BudgetFragment fragment;

    BudgetClickListener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((StartActivity) fragment.getActivity())
                .recordStat("budget", fragment.getSelectedBudget());
        // The stat is recorded before the fragment moves on, so it is already stored when the main
        // activity is opened.
        fragment.openMainActivity();
    }
}
