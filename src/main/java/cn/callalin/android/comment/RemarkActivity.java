/*
 * Shows one comment passed in the comment_entity extra together with a paged list of its replies,
 * and an input box for posting a new reply. onCreate reads the extras, builds the head-image
 * options and then calls initViews, which binds the comment header, adds the hidden load-more
 * footer and starts the first page load. Loading and sending run on new threads through
 * LoadRemarksTask and SendRemarkTask, which are given this activity; loaded pages come back
 * through onRemarksLoaded, which updates remarks, hasMore, lastRemarkId, the footer and the
 * adapter. The loading, sending, hasMore and lastRemarkId fields are package-private, so those
 * tasks and RemarkScrollListener can reach them.
 */
package cn.callalin.android.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.timeutil.CommentTimeFormatter;
import cn.callalin.android.comment.view.LoadingView;
import cn.callalin.android.comment.view.MyListView;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情页面
 */
public class RemarkActivity extends Activity implements View.OnClickListener {
    CommentEntity comment;
    private int type;
    private View leftButton;
    private TextView contentView;
    private TextView nicknameView;
    private TextView timeView;
    private ImageView headView;
    private ImageView remarkButton;
    MyListView remarkList;
    EditText inputEdit;
    private Button submitButton;
    private LinearLayout footerView;
    private LinearLayout loadMoreView;
    private boolean nightMode;
    private int footerHeight;
    private DisplayImageOptions headOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper.
     */
    Handler handler = new Handler();

    /**
     * Id of the last reply in the most recent non-empty page, kept as the cursor for the next
     * request.
     */
    int lastRemarkId;
    boolean loading;
    boolean hasMore;
    List<RemarkEntity> remarks = new ArrayList<RemarkEntity>();
    RemarkAdapter adapter;
    boolean firstPage = true;
    LoadingView loadingView;

    private ImageView loadingImage;
    boolean sending = false; //正在发送中

    private void initViews() {
        leftButton = findViewById(ViewIds.btn_left);
        leftButton.setOnClickListener(this);
        remarkList = (MyListView) findViewById(ViewIds.remark_list);

        contentView = (TextView) findViewById(ViewIds.item_comment_msg);
        nicknameView = (TextView) findViewById(ViewIds.item_comment_nickname);
        timeView = (TextView) findViewById(ViewIds.item_comment_time);
        headView = (ImageView) findViewById(ViewIds.item_comment_head);
        remarkButton = (ImageView) findViewById(ViewIds.item_comment_remark);

        remarkButton.setOnClickListener(this);

        inputEdit = (EditText) findViewById(ViewIds.view_input_dt_content);
        submitButton = (Button) findViewById(ViewIds.view_input_btn_submit);
        loadingView = (LoadingView) findViewById(ViewIds.remark_loading);
        // Without a comment_entity extra there are no replies to load either.
        if (comment == null || comment.getRemarkCount() <= 0) {
            loadingView.setVisibility(View.GONE);
        }

        submitButton.setOnClickListener(this);

        // Without a comment extra the header views keep their layout defaults; only the reply load
        // below still runs.
        if (comment != null) {
            contentView.setText(comment.getContent());

            String nickname = comment.getNickName();
            if (StringUtils.isEmpty(nickname)) { //匿名用户
                nickname = "匿名用户";
            }
            nicknameView.setText(nickname);
            timeView.setText(CommentTimeFormatter.formatTimeAgo(comment.getSendTime()));

            imageLoader.displayImage(comment.getHeadUrl(), headView, headOptions, null);
        }

        remarkList.setOnScrollListener(new RemarkScrollListener(this));

        // The footer must exist before the first load starts, since onRemarksLoaded sets its
        // padding and needs footerHeight.
        initFooter();

        if (nightMode) {
            View mask = findViewById(ViewIds.fuck_mask);
            mask.setVisibility(View.VISIBLE);
        }

        // First page: clearCache comes from firstPage, which starts true, with lastId 0 and 25
        // replies per page.
        loadRemarks(firstPage, 0, 25);
    }

    private void sendRemark(String content) {
        // Callers pass trimmed text, so whitespace-only input counts as empty; a 160-character
        // reply is accepted and a 161-character one is rejected with a toast.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), "请先输入评论内容", Toast.LENGTH_SHORT).show();
        } else if (content.length() > 160) {
            Toast.makeText(getApplicationContext(), "输入内容超出最大长度限制", Toast.LENGTH_SHORT).show();
        } else {
            // Set before the thread starts so a second submit tap already sees it and shows the
            // in-progress toast instead of sending again.
            sending = true;
            new Thread(new SendRemarkTask(this, content)).start();
        }
    }

    final void sendSuccessBroadcast() {
        // Carries no extras; receivers must register for exactly this action string to hear about
        // a sent reply.
        Intent intent = new Intent("cn.mucnag.android.comment.action.SEND_REMARK_SUCCESS");
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        type = getIntent().getIntExtra("type", 0);
        nightMode = getIntent().getBooleanExtra("__extra_night_mode__", false);
        comment = (CommentEntity) getIntent().getSerializableExtra("comment_entity");
        setContentView(LayoutIds.activity_remark);

        headOptions = createHeadOptions();

        initViews();
    }

    /**
     * Measures a view that has no parent yet so its height is known before layout; a positive
     * layout height is imposed exactly (48 px gives 48), otherwise the height spec is unspecified
     * and the content decides. Missing layout params are treated as match-width, wrap-height.
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int height;
        if (lpHeight > 0) {
            height = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }

    private void initFooter() {
        footerView = (LinearLayout) View.inflate(this, LayoutIds.cmt__view_comment_footer, null);
        loadMoreView = (LinearLayout) footerView.findViewById(ViewIds.view_comment_btn_loadmore);
        loadingImage = (ImageView) footerView.findViewById(ViewIds.view_comment_loading);

        // The measured height is the distance the negative top padding in hideFooter pulls the
        // footer up by, so it takes no space until shown.
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        hideFooter();
        // Added before onRemarksLoaded sets the adapter, which older ListView versions require for
        // footers.
        remarkList.addFooterView(footerView);
    }

    final void showFooter() {
        footerView.setPadding(0, 0, 0, 0);
    }

    private void hideFooter() {
        footerView.setPadding(0, -footerHeight, 0, 0);
    }

    final void startLoadingAnimation() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.VISIBLE);

            // The animation only starts when the footer image has a background drawable set.
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    private DisplayImageOptions createHeadOptions() {
        boolean logEnabled = CommentApi.getInstance().getConfig().isLogEnabled();
        // The corner radius follows the log flag: 100 when logging is on, 10 otherwise.
        int cornerRadius = logEnabled ? 100 : 10;
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableRes.cmt__ic_default_head)
                .showImageForEmptyUri(DrawableRes.cmt__ic_default_head)
                .showImageOnFail(DrawableRes.cmt__ic_default_head)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .build();
    }

    /**
     * 隐藏软键盘
     */
    protected void hideKeyboard(View editText) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only while the input method is active, using the token of the view's application
        // window.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    public void onRemarksLoaded(CommentPageData pageData) {
        // A null page or one with no replies leaves the list, footer, hasMore and lastRemarkId as
        // they were.
        if (pageData != null) {
            List data = pageData.getRemarks();
            if (!StringUtils.isEmptyCollection(data)) {
                int total = pageData.getRemarkCount();
                lastRemarkId = ((RemarkEntity) data.get(data.size() - 1)).getRemarkId();
                if (!firstPage) {
                    remarks.clear();
                }
                remarks.addAll(data);
                //如果总数比已有数据条数多, 允许加载更多. 否则, 不允许再下滑加载了
                if (total > remarks.size()) {
                    footerView.setPadding(0, 0, 0, 0);
                    hasMore = true;
                } else {
                    footerView.setPadding(0, -footerHeight, 0, 0);
                    hasMore = false;
                }
                // The adapter is made once, on the first non-empty page; later pages only notify
                // it of the changed list.
                if (adapter == null) {
                    adapter = new RemarkAdapter(this);
                    remarkList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void loadRemarks(boolean clearCache, int lastId, int pageSize) {
        // Raised before the thread starts; the arguments reach LoadRemarksTask in the order
        // lastId, pageSize, clearCache.
        loading = true;
        new Thread(new LoadRemarksTask(this, lastId, pageSize, clearCache)).start();
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            hideKeyboard(inputEdit);
            finish();
        } else if (v == submitButton) {
            if (sending) {
                Toast.makeText(this, "正在发送..", Toast.LENGTH_SHORT).show();
            } else {
                String content = inputEdit.getText().toString().trim();
                sendRemark(content);
            }
        }
    }
}
