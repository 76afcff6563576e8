/*
 * On a successful send, closes the comment input by hiding the mask, input panel and background
 * and showing the toolbar. It also clears the text box and raises the visible comment badge count
 * by one; a failed send changes nothing.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

class CommentSubmitRunnable implements Runnable {
    final CommentSubmitListener owner;
    final boolean success;

    CommentSubmitRunnable(CommentSubmitListener owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        // A failure leaves the input open and keeps the typed text.
        if (success) {
            owner.activity.maskView.setVisibility(View.GONE);
            owner.activity.inputView.setVisibility(View.GONE);
            owner.activity.toolBar.setVisibility(View.VISIBLE);
            owner.activity.inputBackground.setVisibility(View.GONE);
            owner.activity.commentEditText.setText("");

            // The new comment is counted, so 5 becomes 6 and the next comment shows 7.
            owner.activity.commentBadge.setText("" + (++owner.activity.commentCount));
            owner.activity.commentBadge.setVisibility(View.VISIBLE);
        }
    }
}
