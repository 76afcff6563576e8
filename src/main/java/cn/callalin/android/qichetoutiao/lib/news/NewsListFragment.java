/*
 * Shows one category's article list, with pull-to-refresh at the top and load-more at the bottom.
 * requestNews marks the fragment as loading and hands a LoadArticlesTask to CoreContext.execute.
 * View changes such as the footer, loading view, no-network image, tips and refresh stop are
 * posted as small tasks through CoreContext.post. The loading flag stops a pull refresh or a
 * scroll-triggered load from starting while a request is out, and stopRefresh clears it. Tips show
 * one at a time: a tip that arrives while another is visible waits in pendingTips until the
 * fade-out listener shows it.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.AnimRes;
import cn.callalin.android.qichetoutiao.lib.ColorRes;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.StringRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.BaseTitleActivity;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.NewsDetailsActivity;
import cn.callalin.android.qichetoutiao.lib.adapter.NewsListAdapter;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.data.OfflineManager;
import cn.callalin.android.qichetoutiao.lib.view.OnPullStateChangeListener;
import cn.callalin.android.qichetoutiao.lib.view.PullRefreshLayout;
import cn.callalin.android.qichetoutiao.lib.view.OnActionPullListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新闻界面fragment
 */
public class NewsListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, OnActionPullListener, OnPullStateChangeListener {
    /**
     * 加载更多footer
     */
    LinearLayout footerView;
    /**
     * 列表
     */
    ListView newsList;
    /**
     * Host activity, cast in onCreate, so the fragment must sit in a BaseTitleActivity.
     * onCreateView loads animations with it and onRefresh checks it for MainActivity.
     */
    BaseTitleActivity activity;
    TextView tipsText;
    ImageView noNetImage;
    /**
     * 加载动画
     */
    View loadingView;
    /**
     * Channel shown by this page. 0 means no channel was set; see onViewStateRestored.
     */
    private long categoryId;
    /**
     * Direction of the latest request: true asks for items newer than the first one shown, false
     * for items older than the last one.
     */
    boolean isLatest;

    /**
     * footer高度
     */
    int footerHeight;
    /**
     * Created in onCreate, before any view exists.
     */
    ArticleListCallback refreshReceiver;
    /**
     * Created in onCreate and handed to the adapter in onCreateView, so onCreate must run first.
     */
    OfflineManager offlineManager;
    AlphaAnimation tipsInAnimation;
    /**
     * Fade-out for tips. Its TipsAnimationListener hides the tip and shows the next queued one.
     */
    AlphaAnimation tipsOutAnimation;
    private boolean canLoadMore;
    boolean attached;

    /**
     * FIFO of tips that arrived while another tip was visible. queueTip appends to it and pollTip
     * takes from the head.
     */
    private List pendingTips;
    private ImageView footerLoadingImage;

    public NewsListFragment() {
        isLatest = false;
        canLoadMore = true;
        attached = true;
        pendingTips = new ArrayList();
    }

    /**
     * Shows the footer spinner and starts its frame animation. A missing image or background is
     * skipped, but a background that is not an AnimationDrawable would make the cast throw.
     */
    private void startFooterLoading() {
        if (footerLoadingImage != null) {
            footerLoadingImage.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) footerLoadingImage
                    .getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    /**
     * Called by the scroll listener just before loadNews(false). The footer work runs as a posted
     * ListScrollTask.
     */
    final void showLoadMoreFooter() {
        CoreContext.post(new ListScrollTask(this));
    }

    final void hideLoadingView() {
        CoreContext.post(new HideViewTask(this));
    }

    /**
     * Removes and returns the oldest queued tip, or null when none is waiting.
     */
    final String pollTip() {
        String tip;
        if (!StringUtils.isEmptyCollection(pendingTips)) {
            tip = (String) pendingTips.get(0);
            pendingTips.remove(0);
        } else {
            tip = null;
        }
        return tip;
    }

    /**
     * Returns the pull header to its idle look after a refresh. If the layout is still pulled open
     * it shows the release prompt with the up-rotation; otherwise it shows the pull-down prompt.
     * It also stamps lastRefreshTime.
     */
    final void resetPullHeader() {
        pullRefreshLayout.setEnableStopInActionView(false);
        pullRefreshLayout.finishRefresh();
        refreshArrow.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        if (pullRefreshLayout.isOpen()) {
            pullNoteText.setText(StringRes.note_pull_refresh);
            refreshArrow.clearAnimation();
            refreshArrow.startAnimation(pullUpAnimation);
        } else {
            pullNoteText.setText(StringRes.note_pull_down);
        }
        lastRefreshTime = System.currentTimeMillis();
    }

    final void hideLoadMoreFooter() {
        CoreContext.post(new FooterHideTask(this));
    }

    /**
     * loading is cleared at once on the calling thread so the next pull or scroll can request
     * again. The visual stop is posted.
     */
    final void stopRefresh() {
        loading = false;
        CoreContext.post(new RefreshStopRunnable(this));
    }


    /**
     * 打开新闻详情界面
     *
     * @param newsId       新闻列表中新闻id
     * @param commentCount 评论数
     */
    private void openNewsDetail(long newsId, int commentCount) {
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        intent.putExtra("qc_extra_article_id", newsId);
        intent.putExtra("qc_extra_comment_count", commentCount);
        startActivity(intent);

        NewsUtils.sendToutiaoClick(getActivity(), "列表页-查看文章");
    }


    /**
     * 根据界面上请求的要求请求文章列表
     */
    private void requestNews(long categoryId, long articleId, boolean isLatest, long time) {
        Logger.debug("NewsLog", "request###articleId=" + articleId + "--isLatest=" + isLatest + "--time=" + time);
        Logger.debug("NewsLog", "request###categoryId=" + categoryId + "--categoryName=" + offlineManager.getCategoryName(categoryId));
        // The full-screen loading view appears only when nothing is listed yet; otherwise the
        // footer or pull header shows progress.
        if (adapter == null || adapter.isEmpty())
            loadingView.setVisibility(View.VISIBLE);
        // Set before the task starts, so canLoadMoreAt and onRefresh reject overlapping requests.
        loading = true;
        CoreContext.execute(new LoadArticlesTask(this, categoryId, articleId, isLatest, time));
    }

    private long lastRefreshTime;

    private PullRefreshLayout pullRefreshLayout;
    private TextView pullNoteText;
    private ImageView refreshArrow;
    private View progressView;
    private boolean loading;
    private Animation pullUpAnimation;
    private Animation pullDownAnimation;
    private View rootView;

    /**
     * Measures a view that is not attached yet, so its height is known before layout. Missing
     * params default to full width and wrapped height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The parent spec is 0, an unspecified size of 0, so the width comes from the child's own
        // params.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed height, for example 48, is measured EXACTLY at 48. WRAP_CONTENT and MATCH_PARENT
        // are negative, so the height is measured unspecified and the view reports its natural
        // height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
                    View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    boolean canLoadMoreAt(int scrollState) {
        return scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isListAtBottom(newsList) && !loading
                && canLoadMore;
    }

    /**
     * True when the last or second-to-last adapter position is visible and that child's bottom is
     * within the list's bottom. With 20 articles plus the footer, getCount is 21 and listSize is
     * 20, so last visible positions 19 and 20 both pass.
     */
    private boolean isListAtBottom(AbsListView absListView) {
        boolean result = false;
        int listSize = absListView.getCount() - 1;
        int lastVisPos = absListView.getLastVisiblePosition();
        if (lastVisPos >= listSize - 1) {
            // getChildAt takes an index among the visible children, so the first visible position
            // is subtracted.
            View childAt = absListView.getChildAt(lastVisPos
                    - absListView.getFirstVisiblePosition());
            if (childAt != null) {
                int childBottom = childAt.getBottom();
                int listviewBottom = absListView.getBottom();
                if (childBottom <= listviewBottom) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Null or empty tips are dropped instead of queued.
     */
    private void queueTip(String tip) {
        if (!StringUtils.isEmpty(tip)) {
            pendingTips.add(tip);
        }
    }

    /**
     * Picks the anchor for the request from the adapter. A refresh uses the first article's id and
     * publish time to ask for newer items, and load-more uses the last article's to ask for older
     * ones. It also stores the direction in isLatest.
     */
    void loadNews(boolean isLatest) {
        this.isLatest = isLatest;
        long articleId;
        long time;
        if (isLatest) {
            articleId = adapter.getFirstArticleId();
            time = adapter.getFirstPublishTime();
        } else {
            articleId = adapter.getLastArticleId();
            Logger.debug("NewsLog", "the end articleId=" + articleId);
            time = adapter.getLastPublishTime();
        }
        Logger.debug("NewsLog", "time=" + StringUtils.formatDate(new Date(time), "MM-dd HH:mm"));
        requestNews(categoryId, articleId, isLatest, time);
    }

    void setNoNetVisible(boolean visible) {
        CoreContext.post(new VisibilityTask(this, visible));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attached = true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // First load, sent once the view exists: article id -1 and time 0, with isLatest false
        // unless it was changed beforehand.
        requestNews(categoryId, -1, isLatest, 0);
    }

    @Override
    public String getStatName() {
        // The stat name is the category's name from the DAO followed by "页面".
        return QicheDao.getInstance().getCategoryName(categoryId) + "页面";
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * If a tip is on screen, the new one is queued. Otherwise the text is shown at once and
     * StartAnimationTask is posted 1500 ms later. When tipsOutAnimation ends, its listener hides
     * the tip and calls back here with the next queued one.
     */
    public void showTip(String tip) {
        if (tipsText.getVisibility() == View.VISIBLE) {
            queueTip(tip);
        } else {
            CoreContext.post(new TextShowTask(this, tip));
            CoreContext.postDelayed(new StartAnimationTask(this), 1500L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list on every resume, so changes made while the page was hidden show up.
        notifyAdapter();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fetched here because onCreateView loads the pull-arrow animations with activity.
        activity = (BaseTitleActivity) getActivity();
        refreshReceiver = new ArticleListCallback(this);
        offlineManager = new OfflineManager();
        tipsInAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(
                activity, AnimRes.tips_in);

        tipsOutAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(
                activity, AnimRes.tips_out);

        // This listener drains pendingTips one tip per fade-out.
        tipsOutAnimation
                .setAnimationListener(new TipsAnimationListener(this));
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Only a page Android re-created (no channel set, 0) takes its channel from the bundle: the
        // pager hands a page the saved state of whichever page stood at its position before an
        // edit. The key must match the one written in onSaveInstanceState.
        if (bundle != null && categoryId == 0) {
            categoryId = bundle.getLong("category_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putLong("category_id", categoryId);
    }

    /**
     * Always refreshes the adapter if one exists, but recolours views only while the fragment is
     * added and its list exists. UserConfig.getDetailsNightMode picks the night or the day set of
     * resources.
     */
    public void refreshTheme() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (isAdded() && newsList != null) {
            if (UserConfig.getDetailsNightMode()) {
                rootView.setBackgroundResource(DrawableRes.toutiao__bg_item_list_night);
                newsList.setBackgroundResource(DrawableRes.toutiao__bg_item_list_night);
                footerView.setBackgroundResource(ColorRes.item_list_color_night_default);
                pullNoteText.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
                pullRefreshLayout.setBackgroundResource(ColorRes.item_list_color_night_default);
                refreshArrow.setImageResource(DrawableRes.toutiao__ic_pulldown_arrow_night);
            } else {
                rootView.setBackgroundResource(DrawableRes.toutiao__bg_item_list_day);
                newsList.setBackgroundResource(DrawableRes.toutiao__bg_item_list_day);
                footerView.setBackgroundResource(ColorRes.item_list_color_day_default);
                pullNoteText.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
                pullRefreshLayout.setBackgroundResource(ColorRes.item_list_color_day_default);
                refreshArrow.setImageResource(DrawableRes.toutiao__ic_pulldown_arrow_day);
            }

        }
    }

    /**
     * 新闻列表适配器
     */
    NewsListAdapter adapter;

    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView reports id -1 for header and footer rows, so taps on the load-more footer are
        // ignored.
        if (id != -1) {
            Logger.debug("NewsLog", "position = " + position + "--id = " + id);
            // No header views are added, so the list position equals the adapter index.
            long newsId = adapter.getArticleIdAt(position);
            openNewsDetail(newsId, adapter.getCommentCountAt(position));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = layoutinflater.inflate(LayoutRes.toutiao__fragment_news_content,
                null);
        noNetImage = (ImageView) rootView.findViewById(ViewIds.frag_news_content_no_net);
        newsList = (ListView) rootView.findViewById(ViewIds.news_list);
        loadingView = rootView.findViewById(ViewIds.loading_view);
        tipsText = (TextView) rootView.findViewById(ViewIds.frag_news_tips);

        // 初始化footerView
        footerView = (LinearLayout) layoutinflater.inflate(
                LayoutRes.toutiao__footer_load_more, null);
        // Measured before it joins the list, so footerHeight is known without waiting for layout.
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        footerLoadingImage = (ImageView) footerView.findViewById(ViewIds.view_loading);
        startFooterLoading();
        newsList.setFooterDividersEnabled(false);
        // The footer is added before setAdapter, which older Android versions require for footer
        // views.
        newsList.addFooterView(footerView);
        newsList.setOnItemClickListener(this);

        // Needs offlineManager from onCreate and keeps this fragment as its owner.
        adapter = new NewsListAdapter(this, offlineManager);
        newsList.setAdapter(adapter);

        newsList.setOnScrollListener(new LoadMoreScrollListener(this));

        pullUpAnimation = AnimationUtils.loadAnimation(activity,
                AnimRes.rotate_up);
        pullDownAnimation = AnimationUtils.loadAnimation(activity,
                AnimRes.rotate_down);

        pullRefreshLayout = (PullRefreshLayout) rootView
                .findViewById(ViewIds.pull_container);
        pullRefreshLayout.setOnActionPullListener(this);
        pullRefreshLayout.setOnPullStateChangeListener(this);
        progressView = rootView.findViewById(android.R.id.progress);
        refreshArrow = (ImageView) rootView.findViewById(ViewIds.refresh_arrow);
        pullNoteText = (TextView) rootView.findViewById(ViewIds.pull_note);
        pullNoteText.setText(StringRes.note_pull_down);

        hideLoadingView();
        return rootView;
    }

    /**
     * Must be set before the view is created for the first request to use it; a page re-created by
     * Android gets its channel back in onViewStateRestored.
     */
    public void setCategoryId(long id) {
        categoryId = id;
    }

    @Override
    public void onPullStart() {
    }

    @Override
    public void onEnd() {
    }

    /**
     * The pull passed the refresh threshold. The prompt and arrow change only when no load is
     * running, so the loading state is left alone.
     */
    @Override
    public void onOpen() {
        if (!loading) {
            pullNoteText.setText(StringRes.note_pull_refresh);
            refreshArrow.clearAnimation();
            refreshArrow.startAnimation(pullUpAnimation);
        }
    }

    @Override
    public void onClose() {
        if (!loading) {
            pullNoteText.setText(StringRes.note_pull_down);
            refreshArrow.clearAnimation();
            refreshArrow.startAnimation(pullDownAnimation);
        }
    }

    /**
     * Starts a pull refresh unless a request is out. The arrow is swapped for the progress view,
     * the header is kept open, and newer articles are requested. resetPullHeader later undoes
     * these steps.
     */
    @Override
    public void onRefresh() {
        if (!loading) {
            loading = true;
            pullRefreshLayout.setEnableStopInActionView(true);
            refreshArrow.clearAnimation();
            refreshArrow.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            pullNoteText.setText(StringRes.note_pull_loading);
            loadNews(true);

            // Only a MainActivity host also shows its own loading state.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showLoading();
            }

            NewsUtils.sendToutiaoClick(getActivity(), "列表页-上拉刷新");
        }
    }

    public void onIdle() {
    }

}
