/*
 * Shows one news article: it loads the article in the background, renders its body in a WebView,
 * and lists its comments below. The toolbar covers like, share, settings and commenting. Work from
 * background threads and from page scripts is posted back to the UI thread as small runnables, and
 * the views on screen are chosen through viewSwitcher. The article id is read in onCreate, and
 * initData must run before initListeners, because initListeners uses newsManager, binds the views
 * and then starts loading. The fields article, articleId and newsManager are shared by all of
 * these steps and stay package-visible so those helpers can reach them.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.CommentConfigBuilder;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.AnimRes;
import cn.callalin.android.qichetoutiao.lib.AppBootstrap;
import cn.callalin.android.qichetoutiao.lib.AppConfig;
import cn.callalin.android.qichetoutiao.lib.ColorRes;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.StyleRes;
import cn.callalin.android.qichetoutiao.lib.TextSize;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.article.ScreenUtils;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.data.ArticleHelper;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;
import cn.callalin.android.qichetoutiao.lib.view.CommentItemView;
import cn.callalin.android.qichetoutiao.lib.view.CommentHeaderView;
import cn.callalin.android.qichetoutiao.lib.view.CommentViewInArticleDetails;
import cn.callalin.android.qichetoutiao.lib.view.MyScrollView;
import cn.callalin.android.comment.view.ViewSwitcher;

/**
 * Acts as the single click listener for every toolbar, share and input button, sending each tap to
 * onClick by comparing the view it gets.
 */
public class NewsDetailsActivity extends BaseTitleActivity {
    WebView webView;
    private View rootView;
    View inputBackground;
    View maskView;
    EditText commentEditText;
    View inputView;

    //views for tool bar
    private ImageView toolBarBackButton;
    private ImageView writeCommentButton;
    private ImageView commentIcon;
    private ImageView shareButton;
    private ImageView likeButton;
    private ImageView moreButton;
    private CommentViewInArticleDetails commentView;
    private ProgressBar progressBar;

    Button reloadButton;
    private Button openSourceButton;
    private MyScrollView scrollView;
    private TextView commentCountText;
    private View zanBackground;

    private View toolBarComment;
    TextView commentBadge;
    private View topLine;


    View toolBar;
    ViewSwitcher viewSwitcher;
    /**
     * Filled in onCreate from the intent extras or the launch URI; it is also the key for likes,
     * comments, events and the comment screen.
     */
    long articleId;
    ArticleHelper newsManager;
    /**
     * Stays null until the background load finishes; onClick blocks most buttons while it is null.
     */
    ArticleEntity article;
    int commentCount;

    /**
     * Set in onCreate and subtracted in onDestroy to get the reading time that is saved with
     * saveEvent.
     */
    private long startTime;
    private long stayDuration;
    ImageView zanIcon;
    private TextView zanText;

    AnimationSet heartInAnimation;

    private ImageButton sendCommentButton;

    private AnimationSet heartOutAnimation;

    private TranslateAnimation slideOutAnimation;

    private TranslateAnimation slideInAnimation;

    /**
     * Blocks a second send while one is in progress; this class only ever sets it to true.
     */
    boolean sendingComment = false;
    StringBuilder contentBuilder = new StringBuilder();
    /**外层父布局容器，用来添加 webView*/
    private LinearLayout webContainer;

    /**广播接收者，监听单张图片下载*/
    private UrlBroadcastReceiver downloadReceiver;
    TextView titleView;
    TextView timeView;
    LinearLayout sharePanel;
    private Button shareCancelButton;
    private Button shareWeixinButton;
    private Button shareWeiboButton;
    private Button shareWeixinFriendButton;
    TextView mediaName;

    /**
     * Posts to the UI thread so callers on download threads can ask for a page load without
     * touching the WebView.
     */
    final void loadLocalUrl(final String url) {
        Logger.debug("Orin", "local-url=" + url);
        CoreContext.post(new LoadFileUrlRunnable(this, url));
    }

    /**
     * Also posted, because the script must run on the UI thread after an image for originUrl has
     * been saved at localPath.
     */
    final void callJavascript(final String originUrl, final String localPath) {
        CoreContext.post(new JsCallTask(this, originUrl, localPath));
    }

    final void evaluateJavascript(final String script) {
        // Needed because onDestroy sets webView to null, so calls that come in after destroy are
        // dropped.
        if (webView != null) {
            // Prefixing javascript: makes loadUrl run the script in the current page and not
            // navigate away from it.
            webView.loadUrl("javascript:" + script);
        }
    }

    /**
     * 在 UI 线程切换页面状态（viewSwitcher 的子视图：0 内容，1 加载中，2 出错）
     *
     * @param state 子视图序号
     */
    void setPageState(final int state) {
        CoreContext.post(new ShowViewRunnable(this, state));
    }

    private void hideSharePanel() {
        // Only animates; the panel stays visible here and relies on the listener that
        // initAnimations sets on slideOutAnimation to hide it.
        if (sharePanel.getVisibility() == View.VISIBLE) {
            sharePanel.startAnimation(slideOutAnimation);
        }
    }

    private void loadArticle(final long articleId) {
        // Uses CoreContext.execute, not post like the view updates, so the article fetch runs away
        // from the UI; its result comes back through showArticle.
        CoreContext.execute(new LoadArticleRunnable(this, articleId));
    }

    /**
     * 在 UI 线程显示文章
     *
     * @param articleEntity 当前加载文章实体
     */
    void showArticle(final ArticleEntity articleEntity) {
        CoreContext.post(new ArticleInfoUpdater(this, articleEntity));
    }

    void downloadImages(String images, final String dir) {
        // The image list is kept as one string and is split into separate URIs before it is
        // downloaded.
        final String[] uris = newsManager.parseStringArray(images);

        // Every image goes into the same directory, and ImageSaveCallback is told that directory
        // so it can find the saved files.
        newsManager.downloadImages(uris, dir, new ImageSaveCallback(this, dir));
    }


    /**
     * 检查并替换转载错误图片地址
     *
     * @param downloadImages Images的下载下来的地址
     */
    void replaceErrorImages(String[] downloadImages) {
        // Assumes article is already loaded; the arrays are matched by position, so entry i of
        // each must be the same picture.
        String[] loadedImages = NewsUtils.parseStringArray(article.getImages());
        // 原始图片数组和下载图片数组长度相等
        if (downloadImages != null && loadedImages != null && downloadImages.length == loadedImages.length) {
            // Changes the caller's array in place: downloaded ["a.jpg", "x/error.png"] with
            // original ["o1", "o2"] becomes ["a.jpg", "o2"]. If either array is null or the
            // lengths differ, nothing changes.
            for (int index = 0; index < downloadImages.length; index++) {
                if (downloadImages[index].endsWith("error.png")) {
                    downloadImages[index] = loadedImages[index];
                }
            }
        }
    }

    final void reloadContent() {
        // Posted like the other page calls so the WebView is only touched on the UI thread.
        CoreContext.post(new InjectImageClickRunnable(this));
    }

    private void exitActivity() {
        String channelName = "";
        int activityCount = 0;
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the topmost task, which is the one holding this activity, to count how
        // many activities sit on its back stack.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo task = runningTasks.get(0);
        Logger.debug("info", "numActivitys: " + task.numActivities);
        activityCount = task.numActivities;
        // When this screen is the only activity in its task, for example after opening from a link
        // or a push, a launcher screen is started first so that finishing does not leave the app.
        // It uses the channel's action if one is set and StartActivity if not.
        if (activityCount <= 1) {
            channelName = AppBootstrap.getChannelName();
            if (StringUtils.isNotEmpty(channelName)) {
                startActivity(new Intent(channelName));
            } else {
                startActivity(new Intent(this, StartActivity.class));
            }
        }
        // Runs in both cases, so this activity always closes.
        finish();
    }

    private void updateLikeState() {
        // Reads the saved like state and stores it as a Boolean tag, which toggleLike reads later;
        // this method must run before the first like tap, or the tag is null.
        boolean showLiked = newsManager.isArticleLiked(articleId);
        likeButton.setTag(showLiked);
        // The checked heart uses the same drawable in day and night mode, so only the unliked icon
        // depends on night mode.
        if (showLiked) {
            zanIcon.setImageResource(DrawableRes.toutiao__ic_zan_heart_checked);
            likeButton.setImageResource(DrawableRes.toutiao__news_heart_checked);
            zanText.setText("已赞");
        } else {
            if (UserConfig.getDetailsNightMode()) {
                likeButton.setImageResource(DrawableRes.toutiao__news_heart_default_night);
            } else {
                likeButton.setImageResource(DrawableRes.toutiao__news_heart_default);
            }
            zanText.setText("赞一个");
        }
    }

    private void toggleLike() {
        // Unboxes the tag that updateLikeState set; each branch writes the opposite value so the
        // tag always matches the icon.
        boolean isLiked = (Boolean) likeButton.getTag();
        if (isLiked) {
            likeButton.setTag(false);
            if (UserConfig.getDetailsNightMode()) {
                likeButton.setImageResource(DrawableRes.toutiao__news_heart_default_night);
            } else {
                likeButton.setImageResource(DrawableRes.toutiao__news_heart_default);
            }
            zanIcon.setImageResource(DrawableRes.toutiao__ic_zan_heart);
            zanText.setText("赞一个");
            // Unliking clears the saved like and sends no broadcast; only the like branch below
            // broadcasts DO_ZAN.
            newsManager.removeArticleLike(articleId);
        } else {
            likeButton.setTag(true);
            likeButton.setImageResource(DrawableRes.toutiao__news_heart_checked);
            // The listener is attached after the animation has started, but still before it ends,
            // so the end callback from ZanAnimationListener fires.
            zanIcon.startAnimation(heartOutAnimation);
            heartOutAnimation.setAnimationListener(new ZanAnimationListener(this));
            zanText.setText("已赞");
            // Persists the like as user action 2 for this article.
            newsManager.saveUserAction(articleId, 2);
            sendBroadcast(new Intent("cn.callalin.android.qichetoutiao.DO_ZAN"));
        }
    }

    final void applyTheme() {
        // Read again here so a liked heart keeps its checked drawable; only an unliked heart is
        // retinted for the mode.
        boolean showLiked = newsManager.isArticleLiked(articleId);
        // The comment list is given the same night-mode flag so it matches the rest of the page.
        commentView.applyMode(UserConfig.getDetailsNightMode(),0);
        if (UserConfig.getDetailsNightMode()) {
            rootView.setBackgroundResource(ColorRes.bg_category_night);
            toolBar.setBackgroundResource(ColorRes.bg_category_night);
            inputBackground.setBackgroundResource(DrawableRes.toutiao__bg_item_list_night);

            scrollView.setBackgroundResource(ColorRes.bg_category_night);
            titleView.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
            commentEditText.setTextColor(getResources().getColor(ColorRes.news_list_title_text_color_night));
            mediaName.setBackgroundResource(DrawableRes.toutiao__bg_title_bar_night);
            topLine.setBackgroundResource(DrawableRes.toutiao__bg_title_bar_night);
            openSourceButton.setBackgroundResource(DrawableRes.toutiao__btn_open_source_night);
            openSourceButton.setTextColor(getResources().getColor(ColorRes.other_text_color_night));
            commentCountText.setTextColor(getResources().getColor(ColorRes.common_text_color_night));

            toolBarBackButton.setImageResource(DrawableRes.toutiao__news_back_night);
            writeCommentButton.setImageResource(DrawableRes.toutiao__write_comment_night);
            inputView.setBackgroundResource(DrawableRes.toutiao__bg_input_view_night);
            commentIcon.setImageResource(DrawableRes.toutiao__news_comment_night);
            if (!showLiked) {
                likeButton.setImageResource(DrawableRes.toutiao__news_heart_default_night);
            }
            shareButton.setImageResource(DrawableRes.toutiao__news_share_night);
            moreButton.setImageResource(DrawableRes.toutiao__news_more_night);
            zanBackground.setBackgroundResource(DrawableRes.toutiao__heart_background_default_night);

        } else {
            rootView.setBackgroundResource(ColorRes.bg_category_day);
            toolBar.setBackgroundResource(ColorRes.bg_category_day);
            inputBackground.setBackgroundResource(DrawableRes.toutiao__bg_item_list_day);

            scrollView.setBackgroundResource(ColorRes.bg_category_day);
            titleView.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
            commentEditText.setTextColor(getResources().getColor(ColorRes.news_list_title_text_color_day));
            mediaName.setBackgroundResource(DrawableRes.toutiao__bg_title_bar);
            topLine.setBackgroundResource(DrawableRes.toutiao__bg_title_bar);
            openSourceButton.setBackgroundResource(DrawableRes.toutiao__btn_open_source_day);
            openSourceButton.setTextColor(getResources().getColor(ColorRes.other_text_color_day));
            commentCountText.setTextColor(getResources().getColor(ColorRes.common_text_color_day));

            toolBarBackButton.setImageResource(DrawableRes.toutiao__news_back);
            writeCommentButton.setImageResource(DrawableRes.toutiao__write_comment);
            inputView.setBackgroundResource(DrawableRes.toutiao__bg_input_view);
            commentIcon.setImageResource(DrawableRes.toutiao__news_comment);
            if (!showLiked) {
                likeButton.setImageResource(DrawableRes.toutiao__news_heart_default);
            }
            shareButton.setImageResource(DrawableRes.toutiao__news_share);
            moreButton.setImageResource(DrawableRes.toutiao__news_more);
            zanBackground.setBackgroundResource(DrawableRes.toutiao__heart_background_default);

        }
    }

    private void showSettingsDialog() {
        Dialog settingDialog = new Dialog(this, StyleRes.Theme_Dialog);
        View settingDialogContent = View.inflate(this, LayoutRes.toutiao__dialog_news_setting, null);
        settingDialog.setContentView(settingDialogContent);
        RadioGroup radioGroup = (RadioGroup) settingDialogContent.findViewById(ViewIds.news_setting_radio_group);
        // Maps the stored size to a radio button by comparing it with the TextSize ordinals. For
        // example, a value equal to TextSize.BIG.ordinal() checks the big button, and any value
        // that matches none of the three, even one out of range, checks the bigger button.
        int textSize = UserConfig.getDetailsTextSize();
        if (textSize == TextSize.SMALL.ordinal()) {
            radioGroup.check(ViewIds.news_setting_rb_small);
        } else if (textSize == TextSize.MIDDLE.ordinal()) {
            radioGroup.check(ViewIds.news_setting_rb_medium);
        } else if (textSize == TextSize.BIG.ordinal()) {
            radioGroup.check(ViewIds.news_setting_rb_big);
        } else {
            radioGroup.check(ViewIds.news_setting_rb_bigger);
        }
        // The listener is set after check(), so setting the initial selection does not fire a size
        // change.
        radioGroup.setOnCheckedChangeListener(new FontSizeCheckedListener(this, settingDialog));

        CheckBox nightModeCheckBox = (CheckBox) settingDialogContent.findViewById(ViewIds.news_setting_cb_day_night);
        nightModeCheckBox.setChecked(UserConfig.getDetailsNightMode());
        // Set after setChecked for the same reason; both listeners get the dialog so they can work
        // with it once a choice is made.
        nightModeCheckBox.setOnCheckedChangeListener(new NightModeCheckedListener(this, settingDialog));
        settingDialog.show();
    }

    /**
     * 打开评论页面
     */
    final void openCommentActivity() {
        Intent commentIntent = new Intent(this, CommentActivity.class);
        // Uses the same extra key that onCreate reads, so the comment screen gets the id the same
        // way this screen does.
        commentIntent.putExtra("qc_extra_article_id", articleId);
        startActivity(commentIntent);
        // The comment screen slides in from the right while this one stays still.
        overridePendingTransition(AnimRes.slide_in_right, AnimRes.non_anim);
    }

    private void initWebView() {
        // The page reports its height in CSS pixels; opened from a push, MainActivity has not set
        // the density that turns them into the WebView's pixels.
        AppConfig.screenDensity = ScreenUtils.getScreenDensity(this);
        webView = (WebView) findViewById(ViewIds.news_details_web);
        WebSettings settings = webView.getSettings();
        // Must be on so the page scripts can call the two bridges added below.
        settings.setJavaScriptEnabled(true);
        // Page scripts reach these objects as window.HTMLOUT, which reports content height, and
        // window.OPENIMAGE, which reports image taps.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "HTMLOUT");
        webView.addJavascriptInterface(new JavascriptInterfaceClickImage(this), "OPENIMAGE");
        NewsWebViewClient webViewClient = new NewsWebViewClient(this);
        webView.setWebViewClient(webViewClient);
    }







    /********************************* 直接继承来的 ************************************/
    @Override
    public void initData() {
        // Must exist before initListeners, which calls updateLikeState and loadArticle through it.
        newsManager = new ArticleHelper();

        initCommentSdk();
    }

    private void initCommentSdk() {
        CommentConfig config = new CommentConfigBuilder(this)
                .setBaseUrl("http://comment.example")
                .setAppId("YOUR_APP_ID")
                .setAppSecret("YOUR_SECRET")
                .setDomestic(false)
                .setRemoveMark(true)
                .setTopicType(2)
                .setPlaceType(2)
                .setPageSize(20)
                .build();
        // Any failure in SDK setup is printed and ignored so the article still opens; the three
        // steps run in order, config first.
        try {
            //step 1  config the params of comment sdk
            CommentApi.getInstance().setConfig(config);
            //step 2 register views which show the entity of commentItem
            CommentApi.getInstance().setRecordClass(CommentItemView.class);
            //step 3 register the header view shown above the CommentItemView rows
            CommentApi.getInstance().setReplyClass(CommentHeaderView.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getStatName() {

        return "文章详情";
    }

    @Override
    public void initListeners() {
        // Binds every view and wires its listeners despite the name, then starts the load as the
        // last step.
        viewSwitcher = (ViewSwitcher) findViewById(ViewIds.news_details_switcher);

        scrollView = (MyScrollView) findViewById(ViewIds.news_details_scrollview);

        toolBarBackButton = (ImageView) findViewById(ViewIds.news_tool_bar_back);
        writeCommentButton = (ImageView) findViewById(ViewIds.news_tool_bar_write_comment);
        toolBarComment = findViewById(ViewIds.news_tool_bar_comment);
        commentBadge = (TextView) findViewById(ViewIds.news_details_comment_badge);
        likeButton = (ImageView) findViewById(ViewIds.news_tool_bar_like);
        shareButton = (ImageView) findViewById(ViewIds.news_tool_bar_share);
        moreButton = (ImageView) findViewById(ViewIds.news_tool_bar_more);

        mediaName = (TextView) findViewById(ViewIds.news_details_media_name);
        titleView = (TextView) findViewById(ViewIds.news_details_title);
        timeView = (TextView) findViewById(ViewIds.news_details_time);


        topLine = findViewById(ViewIds.news_details_top_line);
        commentCountText = (TextView) findViewById(ViewIds.news_details_text_comment);
        commentIcon = (ImageView) findViewById(ViewIds.news_tool_bar_img_comment);

        reloadButton = (Button) findViewById(ViewIds.news_details_btn_reload);
        webContainer = (LinearLayout) findViewById(ViewIds.web_father);
        inputBackground = findViewById(ViewIds.input_view_background);
        toolBar = findViewById(ViewIds.news_details_tool_bar);
        rootView = findViewById(ViewIds.root);

        zanBackground = findViewById(ViewIds.news_details_zan_background);
        zanIcon = (ImageView) findViewById(ViewIds.news_details_btn_zan);
        zanText = (TextView) findViewById(ViewIds.news_details_btn_zan_desc);

        inputView = findViewById(ViewIds.news_details_input_view);
        sendCommentButton = (ImageButton) findViewById(ViewIds.news_details_btn_send_comment);
        commentEditText = (EditText) findViewById(ViewIds.news_details_et_comment_content);
        openSourceButton = (Button) findViewById(ViewIds.new_details_btn_open_source);
        maskView = findViewById(ViewIds.mask);

        commentEditText.setOnFocusChangeListener(new NewsDetailsFocusListener(this));

        // All these views share the activity as listener; onClick tells them apart by reference.
        maskView.setOnClickListener(this);
        sendCommentButton.setOnClickListener(this);
        toolBarBackButton.setOnClickListener(this);
        writeCommentButton.setOnClickListener(this);
        toolBarComment.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        Logger.debug("Tamsin", "binding long click listener");
        // A long press on the comment entry gets its own listener, separate from its normal click.
        toolBarComment.setOnLongClickListener(new DebugLongClickListener(this));

        moreButton.setOnClickListener(this);
        zanIcon.setOnClickListener(this);
        openSourceButton.setOnClickListener(this);
        commentBadge = (TextView) findViewById(ViewIds.news_details_comment_badge);

        progressBar = new ProgressBar(getApplicationContext());


        // A left swipe on the article scroll view goes to LeftSwipeCommentListener.
        scrollView.setLeftSwipeListener(new LeftSwipeCommentListener(this));


        sharePanel = (LinearLayout) findViewById(ViewIds.share_panel);
        shareCancelButton = (Button) findViewById(ViewIds.share_cancel);
        shareWeixinButton = (Button) findViewById(ViewIds.share_weixin);
        shareWeiboButton = (Button) findViewById(ViewIds.share_sina_weibo);
        shareWeixinFriendButton = (Button) findViewById(ViewIds.share_weixin_friend);

        shareCancelButton.setOnClickListener(this);
        shareWeixinButton.setOnClickListener(this);
        shareWeiboButton.setOnClickListener(this);
        shareWeixinFriendButton.setOnClickListener(this);

        // Animations must exist before any share tap, and the WebView and comment view must be
        // bound before loadArticle, so that results coming back find their targets.
        initAnimations();

        initWebView();
        initCommentView();

        // Sets the like button's tag, which must be present before toggleLike can be called.
        updateLikeState();

        loadArticle(articleId);
    }


    @Override
    public void releaseResources() {


    }

    protected void initAnimations() {
        // Moves the view up from one full height below its place to its place, in 300 ms;
        // fillBefore draws the first frame in its start position at once, so the panel does not
        // flash in its final place.
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideInAnimation.setDuration(300);
        slideInAnimation.setFillBefore(true);

        // The reverse move, from the view's place to one full height below it, in 300 ms.
        slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slideOutAnimation.setDuration(300);
        // The listener runs when the slide ends; hideSharePanel depends on it to finish hiding the
        // panel.
        slideOutAnimation.setAnimationListener(new HideViewsAnimationListener(this));
    }

    protected void showSharePanel() {
        // The animation starts before the panel becomes visible, so the first frame already shows
        // it off screen.
        sharePanel.startAnimation(slideInAnimation);
        maskView.setVisibility(View.VISIBLE);
        sharePanel.setVisibility(View.VISIBLE);
        // Moves focus to the view jiumingdaocao when the panel opens.
        findViewById(ViewIds.jiumingdaocao).requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer at a time: first the share panel, then the comment input, and only
        // then the screen through exitActivity.
        if (sharePanel != null && sharePanel.getVisibility() == View.VISIBLE) {
            hideSharePanel();
        } else if (inputView.getVisibility() == View.VISIBLE) {
            // Undoes what the write-comment tap showed and brings the toolbar back.
            inputView.setVisibility(View.GONE);
            inputBackground.setVisibility(View.GONE);
            toolBar.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.GONE);
        } else {
            exitActivity();
        }
        Logger.debug("Orin", "the magic things happen");
    }

    @Override
    public void onClick(View v) {
        // Back and reload are checked before the article null test, so they still work while the
        // load is pending or has failed.
        if (v == toolBarBackButton) {
            exitActivity();
        } else if (v == reloadButton) {
            loadArticle(articleId);
            // Reload fetches both the article and its comments again; setPageState(1) shows the
            // loading child until the result comes.
            commentView.loadBySourceId(String.valueOf(articleId));
            reloadButton.setVisibility(View.GONE);
            setPageState(1);
        } else if (article == null) {
            showToastLater("心急吃不了热豆腐，您再等等吧！");
        } else if (v == maskView) {
            hideSharePanel();
            maskView.setVisibility(View.GONE);
            inputView.setVisibility(View.GONE);
            toolBar.setVisibility(View.VISIBLE);
            inputBackground.setVisibility(View.GONE);
        } else if (v == zanIcon) {
            toggleLike();
            NewsUtils.sendToutiaoClick(this, "文章详情页-点赞");

        } else if (v == likeButton) {
            toggleLike();

            NewsUtils.sendToutiaoClick(this, "文章详情页-工具栏-收藏");
        } else if (v == moreButton) {
            showSettingsDialog();

            NewsUtils.sendToutiaoClick(this, "文章详情页-工具栏-更多");
        } else if (v == openSourceButton) {
            StringUtils.openUrl(this, article.getSourceUrl());

            NewsUtils.sendToutiaoClick(this, "文章详情页-查看原文");
        } else if (v == shareButton) {
            // show share pannel
            showSharePanel();

            NewsUtils.sendToutiaoClick(this, "文章详情页-工具栏-分享");
        } else if (v == shareWeixinButton) {
            // All three share targets act the same here: they save the article's image locally
            // through newsManager and close the panel.
            newsManager.saveImageLocally(article);
            hideSharePanel();
        } else if (v == shareWeixinFriendButton) {
            newsManager.saveImageLocally(article);
            hideSharePanel();
        } else if (v == shareWeiboButton) {
            newsManager.saveImageLocally(article);
            hideSharePanel();
        } else if (v == shareCancelButton) {
            hideSharePanel();
        } else if (v == writeCommentButton) {
            maskView.setVisibility(View.VISIBLE);
            inputBackground.setVisibility(View.VISIBLE);
            inputView.setVisibility(View.VISIBLE);
            commentEditText.requestFocus();
            // Focus is requested first so the keyboard opens delayed on the edit text that is now
            // visible.
            showKeyboardDelayed(commentEditText);

            NewsUtils.sendToutiaoClick(this, "文章详情页-工具栏-写评论");
        } else if (v == sendCommentButton) {
            // Empty input shows a toast; while sendingComment is true every later tap shows a busy
            // toast and sends nothing.
            if (StringUtils.isEmpty(commentEditText.getText().toString())) {
                showToastLater("请输入评论内容");
            } else if (sendingComment) {
                showToastLater("正在发送中，请稍后再试。");
            } else {
                sendingComment = true;
                // The flag is set before the send starts, so a quick second tap is already
                // blocked; CommentSubmitListener gets the result.
                commentView.sendComment(commentEditText.getText().toString(), null, new CommentSubmitListener(this));

                NewsUtils.sendToutiaoClick(this, "文章详情页-工具栏-评论");
            }
        }else if(v == toolBarComment){
            openCommentActivity();
            NewsUtils.sendToutiaoClick(this, "文章详情页热门评论-查看更多精彩评论");
        } else {
            // Reached only for views not listed above once the article is loaded, and passed on to
            // the base class.
            super.onClick(v);
        }
    }

    /********************************* 和生命周期有关的 ************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is taken from three sources, and later ones win: the long extra, then the string
        // extra articleId if it is not empty, then the article_id query parameter whenever the
        // intent has a data URI. For example, an extra 5 together with a URI whose article_id is 9
        // gives 9.
        articleId = getIntent().getLongExtra("qc_extra_article_id", 0);
        String articleIdString = getIntent().getStringExtra("articleId");
        if (StringUtils.isNotEmpty(articleIdString)) {
            articleId = StringUtils.parseLong(articleIdString);
        }
        // Defaults to 0 when the caller did not pass a count.
        commentCount = getIntent().getIntExtra("qc_extra_comment_count", 0);
        Uri articleUri = getIntent().getData();
        if (articleUri != null) {
            articleId = StringUtils.parseLong(articleUri.getQueryParameter("article_id"));
        }
        Logger.debug("Orin", "article-id = " + articleId);
        // Must be called before setContentView so the base class does not wrap this layout in its
        // own.
        setUseBaseLayout(false);

        setContentView(LayoutRes.toutiao__activity_news_details);
        startTime = System.currentTimeMillis();
        // Loaded as AnimationSet because toggleLike and the zan listener use them as such.
        heartInAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, AnimRes.heart_in);
        heartOutAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, AnimRes.heart_out);
        //动态注册BroadcastReceiver
        downloadReceiver = new UrlBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter("cn.callalin.android.qichetoutiao.download_one_image");
        // Stays registered for the activity's whole life and is unregistered in onDestroy.
        registerReceiver(downloadReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        //取消注册广播接收者

        unregisterReceiver(downloadReceiver);
        downloadReceiver = null;

        // The WebView is removed from its parent before destroy(), and the field is then set to
        // null, which makes later evaluateJavascript calls do nothing.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webContainer.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Time from onCreate to destroy in milliseconds, saved as event 1 for this article.
        stayDuration = System.currentTimeMillis() - startTime;
        newsManager.saveEvent(articleId, 1, stayDuration);

        // CookieSyncManager must be created before getInstance is used; after that the session
        // cookies set while reading are removed.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();

        super.onDestroy();
    }
    /********************************* 继承来的方法结束 *************************************/


    /**
     * 保存要存储在webView 中的图片和网页
     */

    public void savePage(String currentClickUrl) {
        // Builds the folder from the loaded article's id; for article id 123 the image goes into
        // pages/123. This needs article to be non-null.
        String dir = "pages" + "/" + article.getArticleId();

        newsManager.downloadImage(currentClickUrl, dir, new NewsDetailsHtmlCallback(this));
    }


    private void initCommentView(){
        commentView = (CommentViewInArticleDetails) findViewById(ViewIds.news_details_comment);
        // Starts in the same night mode as the page and loads comments keyed by the article id as
        // text.
        commentView.applyMode(UserConfig.getDetailsNightMode(),0);
        commentView.setButtonAllOnClickListener(new AllCommentsClickListener(this));
        commentView.loadBySourceId(""+this.articleId);
    }

    /**
     * Page scripts call this bridge on a WebView worker thread, not the UI thread, so it only
     * converts the value and posts the result.
     */
    static class JavaScriptInterface {
        final NewsDetailsActivity activity;

        JavaScriptInterface(NewsDetailsActivity activity) {
            this.activity = activity;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void getContentHeight(String value) {
            if (value != null) {
                // Turns the CSS height into device pixels, with 0 as the fallback for the parse.
                // For example, "600" at a density of 2.0 gives 1200, and text that does not parse
                // gives 0.
                int height = (int) (StringUtils.parseInt(value, 0) * AppConfig.screenDensity);
                CoreContext.post(new SetWebViewHeightRunnable(this, height));
            }
        }

    }

    /**
     * Called by page script when an image is tapped; empty img values are ignored.
     */
    static class JavascriptInterfaceClickImage {
        final NewsDetailsActivity activity;

        JavascriptInterfaceClickImage(NewsDetailsActivity activity) {
            this.activity = activity;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void openImage(String img, String clickUrl, boolean isEvaluate) {
            Logger.debug("Orin", "current url " + img + "clickUrl " + clickUrl);
            if (!StringUtils.isEmpty(img)) {
                // When isEvaluate is true, img is a comma-separated list of every image; broken
                // downloads are swapped back to their originals before the list and the tapped URL
                // open the photo viewer. For example, "a.png,b/error.png" becomes two entries, and
                // the second is replaced with its original.
                if (isEvaluate) {
                    String[] uris = img.split(",");
                    activity.replaceErrorImages(uris);
                    Intent intent = new Intent(activity, PhotoActivity.class);
                    intent.putExtra("__extra_image_uri__", uris);
                    intent.putExtra("__extra_click_url__", clickUrl);
                    activity.startActivity(intent);
                } else {
                    // When isEvaluate is false, only the tapped image is downloaded into the
                    // article's pages folder.
                    activity.savePage(clickUrl);
                }
            }
        }
    }
}
