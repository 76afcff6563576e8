/*
 * Runs on the activity's handler after a remark is sent. When the server returns page data, it
 * clears the input box, adds the returned remark to the list on screen and files it in the shared
 * per-comment cache, BaseCommentView.commentsById. RemarkSubmitCallback.onSuccess posts it even
 * when the result is null, and then run does nothing.
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.view.BaseCommentView;

import java.util.ArrayList;
import java.util.List;

class AddRemarkRunnable implements Runnable {
    final RemarkSubmitCallback parent;
    final CommentPageData result;

    AddRemarkRunnable(RemarkSubmitCallback remarkSubmitCallback, CommentPageData pageData) {
        this.parent = remarkSubmitCallback;
        this.result = pageData;
    }

    @Override
    public void run() {
        // A null result skips the success broadcast and leaves the typed text in the input box.
        if (result != null) {
            parent.owner.activity.sendSuccessBroadcast();
            parent.owner.activity.inputEdit.setText("");
            RemarkEntity entity = result.getRemark();
            if (entity != null) {
                parent.owner.activity.hideKeyboard(parent.owner.activity.inputEdit);
                parent.owner.activity.remarks.add(entity);
                // The adapter is created the first time a remark is added, so later additions only
                // need notifyDataSetChanged.
                if (parent.owner.activity.adapter == null) {
                    parent.owner.activity.adapter = new RemarkAdapter(parent.owner.activity);
                    parent.owner.activity.remarkList.setAdapter(parent.owner.activity.adapter);
                } else {
                    parent.owner.activity.adapter.notifyDataSetChanged();
                }
                // The new remark was just added at the end, so selecting the last index scrolls it
                // into view.
                parent.owner.activity.remarkList.setSelection(parent.owner.activity.remarks.size() - 1);

                List<RemarkEntity> list = (List<RemarkEntity>) BaseCommentView.commentsById.get(entity
                        .getCommentId());

                // A comment id with no cached list gets a new list holding only this remark.
                if (list == null) {
                    list = new ArrayList<RemarkEntity>();
                    list.add(entity);
                    BaseCommentView.commentsById.put(entity.getCommentId(),
                            list);
                } else {
                    // The cache keeps at most three remarks per comment id. When the list is
                    // full, the last entry is replaced: [a, b, c] plus d gives [a, b, d].
                    if (list.size() >= 3)
                        list.remove(list.size() - 1);
                    list.add(entity);
                }
            }
        }
    }
}
