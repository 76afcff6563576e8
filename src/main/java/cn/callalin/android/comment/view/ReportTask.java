package cn.callalin.android.comment.view;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;

class ReportTask implements Runnable {
    final BaseCommentView owner;
    final String content;
    final int[] categories;

    ReportTask(BaseCommentView baseCommentView, String content, int[] categories) {
        this.owner = baseCommentView;
        this.content = content;
        this.categories = categories;
    }

    /**
     * owner.topic, finished and callback are read when the task runs, not when it is constructed.
     */
    public void run() {
        try {
            String text = this.content;
            CommentApi.getInstance().getConfig();
            cn.callalin.android.comment.api.CommentApi.publishComment(text, CommentConfig.getUserId(), this.owner.topic, this.categories, this.owner.finished, this.owner.callback);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
