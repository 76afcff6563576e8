/*
 * Handles a failed page load on the thread CoreContext.post runs it on. Two fixed message texts
 * count as network errors and change the view's state. Any other text is shown as a short toast.
 * Whether the displayed view switches depends on the view's comments list.
 */
package cn.callalin.android.comment.view;

import android.widget.Toast;

import cn.callalin.android.core.utils.StringUtils;

class PageErrorToastTask implements Runnable {
    final CommentPageCallback owner;
    final String message;

    PageErrorToastTask(CommentPageCallback pageCallback, String message) {
        this.owner = pageCallback;
        this.message = message;
    }

    /**
     * The literals are compared against the message, not the reverse, so a null message raises no
     * exception here and falls to the else branch.
     */
    public void run() {
        // Network errors switch to the error view when nothing is loaded yet, any other message is toasted
        if ("\u54ce\u5440\uff01\u7f51\u7edc\u51fa\u9519\u5566\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01\uff01".equals(this.message) || "\u7f51\u7edc\u4e0d\u901a\u7545".equals(this.message)) {
            // Comments already shown stay visible. Only an empty list switches to view 1.
            if (StringUtils.isEmptyCollection(this.owner.view.comments)) {
                this.owner.view.setDisplayedView(1);
            }
            // The footer is hidden in both network-error cases.
            this.owner.view.hideFooter();
        } else {
            // Only exact matches count as network errors. Any other text, including reworded ones,
            // is toasted.
            Toast.makeText(this.owner.view.getContext(), this.message, Toast.LENGTH_SHORT).show();
        }
    }
}
