/*
 * When the comment field loses focus, schedules the keyboard to hide and closes the comment input:
 * the input panel, its background and the mask are hidden and the toolbar is shown again. Gaining
 * focus is ignored.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

class NewsDetailsFocusListener implements View.OnFocusChangeListener {
    final NewsDetailsActivity activity;

    NewsDetailsFocusListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.hideKeyboardDelayed(activity.commentEditText);
            activity.inputView.setVisibility(View.GONE);
            activity.inputBackground.setVisibility(View.GONE);
            activity.toolBar.setVisibility(View.VISIBLE);
            activity.maskView.setVisibility(View.GONE);
        }
    }
}
