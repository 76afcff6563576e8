/*
 * Fetches one page of the replies to the activity's comment. It runs on a worker thread, reads the
 * comment when it runs, and passes the paging values and the cache flag to CommentApi.loadReplies
 * unchanged.
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.api.CommentApi;
import cn.callalin.android.comment.entity.CommentEntity;

/**
 * Loads one page of the activity's comment's replies, those after lastId, on a worker thread;
 * RemarkLoadCallback hands the page back to the activity.
 */
class LoadRemarksTask implements Runnable {
    final RemarkActivity activity;
    final int lastId;
    final int pageSize;
    final boolean clearCache;

    LoadRemarksTask(RemarkActivity activity, int lastId, int pageSize, boolean clearCache) {
        this.activity = activity;
        this.lastId = lastId;
        this.pageSize = pageSize;
        this.clearCache = clearCache;
    }

    @Override
    public void run() {
        try {
            // The comment is read when run starts, not when the task is built, so a task queued
            // before activity.comment is set would fail here.
            CommentEntity comment = activity.comment;
            CommentApi.loadReplies(comment.getToken(), comment.getTopic(), comment.getCommentId(), lastId,
                    pageSize, clearCache, new RemarkLoadCallback(this));
        } catch (Exception e) {
            // A failure before or inside the call is only printed, and this task itself reports
            // nothing to the activity.
            e.printStackTrace();
        }
    }
}
