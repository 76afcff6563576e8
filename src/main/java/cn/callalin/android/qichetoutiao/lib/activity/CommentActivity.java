/*
 * Shows the comment list for one article, with an input bar for posting. onCreate reads the
 * article id from the intent, defaulting to 0, before setting the layout. initData configures the
 * shared comment API singleton. initListeners wires the views, applies the night-mode setting and
 * sets the topic to the article id as text. The sending flag is set by sendComment, and while it
 * is true, taps on the send button only show a toast.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.CommentConfigBuilder;
import cn.callalin.android.comment.view.CommentView;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.AnimRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.view.CommentItemView;
import cn.callalin.android.qichetoutiao.lib.view.CommentHeaderView;

public class CommentActivity extends BaseTitleActivity {
    private View rootView;
    private View inputView;
    private ImageButton sendButton;
    EditText contentEdit;

    private CommentView commentView;

    private long articleId;
    float touchStartX, touchStartY;

    boolean sending;

    /**
     * Comments require login and are limited to 2 images and 2 lines, with pages of 20. Any
     * exception from setting the config or the item classes is printed and swallowed, so the page
     * still opens.
     */
    private void initCommentSdk() {
        CommentConfig config = new CommentConfigBuilder(this)
                .setBaseUrl("http://comment-api.example")
                .setAppId("YOUR_APP_KEY")
                .setAppSecret("YOUR_APP_SECRET")
                .setDebug(false)
                .setLoginRequired(true)
                .setMaxImageCount(2)
                .setMaxLines(2)
                .setPageSize(20).build();

        try {
            CommentApi.getInstance().setConfig(config);
            CommentApi.getInstance().setRecordClass(CommentItemView.class);
            CommentApi.getInstance().setReplyClass(CommentHeaderView.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The transition is overridden after finish, so this page slides out to the right and the page
     * beneath it gets no entry animation.
     */
    private void exitPage() {
        finish();
        overridePendingTransition(AnimRes.non_anim, AnimRes.slide_out_right);
    }

    private void sendComment() {
        String content = contentEdit.getText().toString();
        // The comment view refuses empty or over-long text with a toast and never answers it, so
        // only text it sends counts as sending.
        sending = StringUtils.isNotEmpty(content) && content.length() <= 160;
        commentView.sendComment(content, null,
                new CommentSubmitCallback(this));
    }

    @Override
    public void initData() {
        initCommentSdk();
    }

    @Override
    public String getStatName() {
        return "评论页面";
    }

    @Override
    public void initListeners() {
        super.setTitleText("评论");
        rootView = this.findViewById(ViewIds.comment_root);
        // Taps on the root fall through onClick to the base handler.
        rootView.setOnClickListener(this);

        inputView = this.findViewById(ViewIds.comment_input_view);
        sendButton = (ImageButton) this.findViewById(ViewIds.comment_btn_send_comment);
        contentEdit = (EditText) this.findViewById(ViewIds.comment_et_comment_content);

        sendButton.setOnClickListener(this);
        // The base URL is set on the API again here, separately from the config built in initData.
        CommentApi.getInstance().setBaseUrl("http://comment-api.example");
        commentView = (CommentView) this.findViewById(ViewIds.comment_view);
        commentView.applyMode(UserConfig.getDetailsNightMode(), 0);
        commentView.setOnTouchListener(new CommentTouchListener(this));
        // The topic is the id as a string, for example "0" when the intent carried no id.
        commentView.setTopic(String.valueOf(articleId));
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view == sendButton) {
            if (sending) {
                this.showToastLater("正在发送中，请稍后再试。");
            } else {
                sendComment();
            }
        } else if (view == super.backButton) {
            exitPage();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        articleId = it.getLongExtra("qc_extra_article_id", 0L);
        this.setContentView(LayoutRes.toutiao__activity_comment);
    }
}
