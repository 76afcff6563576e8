/*
 * Base class for comment views. It holds the loaded comments, the topic, the listeners and the
 * avatar image options, and it starts background threads to publish or load comments. sendComment
 * checks the text length before starting a PublishCommentTask. loadComments starts a
 * LoadCommentsTask only while no load is running and the start is not negative. Replies for all
 * instances share one static map keyed by comment ID.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.DrawableRes;
import cn.callalin.android.comment.api.CommentCallback;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseCommentView extends BaseCommentLayout {

    /**
     * Raw list of loaded comments. CommentView appends each page at the end and inserts newly
     * published comments at the front.
     */
    protected List comments = new ArrayList();

    /**
     * Static, so replies loaded by one view are visible to every comment view in the process.
     */
    public static Map commentsById = new HashMap();
    protected ImageLoadingListener fadeInListener = new FadeInImageListener();
    protected boolean anonymous;
    protected String topic;
    CommentCallback callback;
    protected SendResultListener resultListener;
    /**
     * Checked by loadComments; while it is true, new load requests are dropped.
     */
    protected boolean loading;
    /**
     * 显示配置
     */
    protected DisplayImageOptions displayOptions = getOptions();

    public BaseCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCommentView(Context context) {
        super(context);
    }

    /**
     * 获取显示配置
     */
    private DisplayImageOptions getOptions() {
        // The radius passed to RoundedBitmapDisplayer is 10, or 100 for round heads.
        int radius = 10;
        // The returned config is not used; the round-head flag is read statically from
        // CommentConfig on the next line.
        CommentApi.getInstance().getConfig();
        boolean roundHead = CommentConfig.isRoundHead();
        if (roundHead) {
            radius = 100;
        }
        // The loading, empty-URI and failure placeholders all use the default head image, and
        // images are cached both in memory and on disk.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableRes.cmt__ic_default_head)
                .showImageForEmptyUri(DrawableRes.cmt__ic_default_head)
                .showImageOnFail(DrawableRes.cmt__ic_default_head).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(radius)).build();
    }

    /**
     * 发送成功广播
     */
    protected void sendSuccessBroadcast() {
        // Receivers must register for this exact action string to be notified.
        Intent intent = new Intent("cn.mucnag.android.comment.action.SEND_COMMENT_SUCCESS");
        getContext().sendBroadcast(intent);
    }


    /**
     * 隐藏输入法
     */
    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method is active, using the window token of
        // the given view.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

    }

    public void sendComment(String content, int[] scores, SendResultListener listener) {
        resultListener = listener;

        // The listener is stored even when the text is rejected. Empty text or more than 160
        // characters shows a toast and returns; for example, 160 characters pass and 161 are
        // rejected.
        if (StringUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        } else if (content.length() > 160) {
            Toast.makeText(getContext(), "评论内容超过最大长度限制", Toast.LENGTH_SHORT).show();
            return;
        }
        // Publishing runs on a new thread, and PublishCommentTask receives this view, the text and
        // the scores.
        new Thread(new PublishCommentTask(this, content, scores)).start();
    }


    protected void loadComments(boolean replace, String topic, int start, int pageSize,
                                CommentCallback callback) {
        // A negative start, or a load already running, drops the request and never calls the
        // callback.
        if (!loading && start >= 0) {
            // The loading view appears only when nothing has been loaded yet, so later pages keep
            // the list on screen.
            if (StringUtils.isEmptyCollection(comments)) {
                showLoading();
            }

            new Thread(new LoadCommentsTask(this, topic, start, pageSize, callback)).start();
        }

    }

    public abstract void showLoading();

    protected void setCallback(CommentCallback callback) {
        this.callback = callback;
    }

    public void setOnResultListener(SendResultListener listener) {
        this.resultListener = listener;
    }
}
