/*
 * On a long press, logs entry into debug mode and shows an alert dialog that displays the
 * activity's article ID, with a confirm button that dismisses it.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.callalin.android.core.utils.Logger;

class DebugLongClickListener implements View.OnLongClickListener {
    final NewsDetailsActivity activity;

    DebugLongClickListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Logger.debug("devuser", "into debug mode.");
        AlertDialog.Builder builder = new
                AlertDialog.Builder(activity);

        builder.setMessage("文章ID: " + activity.articleId);

        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DebugDialogClickListener(this));
        builder.create().show();

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
