/*
 * Shows a topic's comments in a list, with a header for hot comments and a footer that is hidden
 * by negative padding. setTopic starts the first load, passing a CommentPageCallback. handleResult
 * takes each page and updates the total, the header, the list and the footer, and it also sets
 * hasMore. A ViewSwitcher shows child 0 while comments are shown, 1 when there is no network and
 * nothing is loaded, 2 when both lists are empty, and 3 while loading. Day and night colours set
 * through applyMode are passed on to the header, the footer text and the adapter.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.ColorRes;
import cn.callalin.android.comment.LayoutIds;
import cn.callalin.android.comment.ViewIds;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.api.CommentCallback;
import cn.callalin.android.comment.timeutil.CommentTimeFormatter;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class CommentView extends BaseCommentView implements AdapterView.OnItemClickListener {

    /**
     * 最后一条评论展示的ID
     */
    int lastCommentId;
    /**
     * 是否还有更多评论可加载
     */
    boolean hasMore;
    ViewSwitcher switcher;
    MyListView listView;
    /**
     * Total comment count reported by the server. A page that reports zero keeps the previous
     * total, and the value is shown in the title.
     */
    private int totalCount;
    /**
     * True when the last page had no hot comments. Together with an empty list, it selects the
     * empty view.
     */
    private boolean noHotComments;
    private CommentListAdapter adapter;
    /**
     * Installed as the base view's callback by setTopic.
     */
    private CommentCallback commentListener = new CommentPublishCallback(this);
    private BaseCommentLayout headerView;
    private LinearLayout footer;
    /**
     * Measured once in initFooter. hideFooter uses its negative as the footer's top padding.
     */
    private int footerHeight;
    private TextView loadMoreText;
    private TextView titleText;
    private ImageView loadingImage;

    /**
     * 可自定义评论区标题
     */
    private String commentTitle = "用户点评";

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentView(Context context) {
        super(context);
        initView(context);

    }

    /**
     * The list must exist before initHeader and initFooter add to it. The header and footer are
     * added before the adapter is set, which older ListView versions require.
     */
    private void initView(Context context) {

        View view = View.inflate(context, LayoutIds.cmt__view_comment, null);
        switcher = (ViewSwitcher) view.findViewById(ViewIds.switcher);
        titleText = (TextView) view.findViewById(ViewIds.comment_title_text);
        listView = (MyListView) view.findViewById(ViewIds.list);
        listView.setOnItemClickListener(this);
        listView.setFooterDividersEnabled(false);
        listView.setOnScrollListener(new CommentScrollListener(this));

        initHeader();

        initFooter();
        adapter = new CommentListAdapter(this);
        listView.setAdapter(adapter);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Item clicks are accepted but do nothing.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
    }

    /**
     * 添加评论
     */
    void addComment(CommentEntity replyObj) {
        // When the list was empty, the new comment's ID becomes the load start and the list view
        // is shown.
        if (StringUtils.isEmptyCollection(comments)) {
            lastCommentId = replyObj.getCommentId();
            setDisplayedView(0);
        }
        // Inserted at the front so the newest comment appears first. The total and the title are
        // not changed here.
        comments.add(0, replyObj);
        refreshAdapter();
    }

    /**
     * 填充回复
     */
    void fillRemarks(CommentEntity item, BaseCommentItemView convertView) {
        // Replies come from the static map shared by all views. A comment with no replies hides
        // both the reply area and the load-more control.
        List remarks = (List) commentsById.get(item.getCommentId());
        if (!StringUtils.isEmptyCollection(remarks)) {
            // This visibility is computed again below against the configured maximum, and that
            // later call is the one that takes effect.
            convertView.setLoadMoreVisible(remarks.size() > 3);
            convertView.clearRemarks();
            final int realCount;
            int count = remarks.size();
            CommentApi.getInstance().getConfig();
            // For example, with 5 replies and a maximum of 3, three rows are drawn and load-more
            // is shown; with 2 replies, both are drawn and load-more is hidden.
            if (count > CommentConfig.getMaxRemarkCount()) {
                CommentApi.getInstance().getConfig();
                realCount = CommentConfig.getMaxRemarkCount();
            } else {
                realCount = remarks.size();
            }
            convertView.setLoadMoreVisible(remarks.size() > realCount);
            for (int i = 0; i < realCount; i++) {
                // A new row is inflated for each reply drawn, every time the item is filled.
                View remarkView = View.inflate(getContext(), LayoutIds.cmt__view_remark, null);
                TextView tView = (TextView) remarkView.findViewById(ViewIds.view_remark_content);
                RemarkEntity r_item = (RemarkEntity) remarks.get(i);
                // nightMode is set from the night flag in applyMode and selects the night colour
                // set.
                if (nightMode) {
                    tView.setText(Html.fromHtml("<font color=#2d4366>" + r_item.getNickname()
                            + "</font><font color=#2D4366>：" + r_item.getRemark() + "</font>   <font color=#263a5b>"
                            + CommentTimeFormatter.formatTimeAgo(r_item.getUpdateTime()) + "</font>"));
                } else {
                    tView.setText(Html.fromHtml("<font color=#2d8ae6>" + r_item.getNickname() + "</font>：" + r_item.getRemark()
                            + "   <font color=#a09f9f>" + CommentTimeFormatter.formatTimeAgo(r_item.getUpdateTime()) + "</font>"));
                }
                convertView.addRemarkView(remarkView);
            }
            // One listener, built for this item, handles its load-more control.
            convertView.setLoadMoreOnClickListener(new CommentClickListener(this, item));
        } else {
            convertView.setLoadMoreVisible(false);
            convertView.hideRemarks();
        }
    }

    /**
     * 读取评论
     */
    void loadComments(String topic, boolean replace, int lastCommentId) {

        // Before any total is known, the title shows a loading marker in place of a count.
        if (totalCount == 0 && titleText != null) {
            titleText.setText(Html.fromHtml(commentTitle + "（<font color=#ff0000>loading..</font>）"));
        }
        CommentApi.getInstance().getConfig();
        // The page size comes from CommentConfig. lastCommentId is passed on as the start of the
        // base loadComments call.
        loadComments(replace, topic, lastCommentId, CommentConfig.getPageSize(), new CommentPageCallback(this));
    }

    /**
     * A null result only updates the display state. A zero count keeps the previous total.
     * handleHotComments must run before appendComments because updateDisplayState reads
     * noHotComments.
     */
    void handleResult(CommentPageData result) {
        if (result == null) {
            updateDisplayState();
        } else {
            if (result.getCommentCount() > 0) {
                totalCount = result.getCommentCount();
            }
            handleHotComments(result);
            appendComments(result);
            // For example, a total of 25 with 20 loaded shows the footer and sets hasMore; a total
            // of 20 with 20 loaded hides the footer.
            int curCount = comments.size();
            // If nothing is loaded even after this page, the no-network or empty view is chosen.
            if (curCount <= 0) {
                updateDisplayState();
            } else if (totalCount > curCount) {
                // 可自动加载
                showFooter();
                hasMore = true;
            } else {
                hideFooter();
                hasMore = false;
            }
        }
    }

    /**
     * Measures a view that is not yet attached, so its height is known. A view with no layout
     * params gets match-parent width and wrap-content height. Without a fixed positive height, the
     * height is measured unconstrained.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
                0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }

        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 合并评论
     */
    private void appendComments(CommentPageData results) {
        List data = results.getComments();
        if (!StringUtils.isEmptyCollection(data)) {
            Map remarks = results.getRemarkMap();
            if (remarks != null && !remarks.isEmpty()) {
                // Replies are merged into the static map and nothing is removed, so entries from
                // earlier pages and topics remain.
                commentsById.putAll(remarks);
            }
            // The last comment's ID becomes the start of the next load; for example, a page ending
            // with ID 37 makes the next request pass 37 as its start.
            lastCommentId = ((CommentEntity) data.get(data.size() - 1)).getCommentId();
            comments.addAll(data);

            if (adapter == null) {
                adapter = new CommentListAdapter(this);
                listView.setAdapter(adapter);
            } else {
                refreshAdapter();
            }
            updateTitle();

            setDisplayedView(0);
        }

    }

    /**
     * Records whether hot comments arrived. The header is updated only when some did, so a page
     * without them keeps the previous hot comments.
     */
    private void handleHotComments(CommentPageData results) {
        List hotComments = results.getHotComments();
        if (!StringUtils.isEmptyCollection(hotComments)) {
            noHotComments = false;
            headerView.setComments(hotComments);
            setDisplayedView(0);
        } else {
            noHotComments = true;
        }
    }

    /**
     * 初始化尾部
     */
    private void initFooter() {
        // The footer is measured before it is added, so its height is available for hiding it.
        footer = (LinearLayout) View.inflate(getContext(), LayoutIds.cmt__view_comment_footer, null);
        loadMoreText = (TextView) footer.findViewById(ViewIds.comment_footer_loadmore_text);
        loadingImage = (ImageView) footer.findViewById(ViewIds.view_comment_loading);
        startLoadingAnimation();
        measureView(footer);
        footerHeight = footer.getMeasuredHeight();
        // Added as a footer that cannot be selected and carries no data.
        listView.addFooterView(footer, null, false);
        hideFooter();
    }

    /**
     * 设置footer愿下滑动，以达到隐藏部分的视觉效果
     */
    final void hideFooter() {
        // Top padding equal to minus the measured height pushes the footer's content out of view
        // while the footer stays in the list.
        footer.setPadding(0, -footerHeight, 0, 0);
    }

    final void startLoadingAnimation() {
        if (loadingImage != null) {
            loadingImage.setVisibility(VISIBLE);
            // The image's background must be an AnimationDrawable, or this cast throws.
            AnimationDrawable animation = (AnimationDrawable) loadingImage.getBackground();
            if (animation != null) {
                animation.start();
            }
        }

    }

    /**
     * 填充footer
     */
    final void showFooter() {
        footer.setPadding(0, 0, 0, 0);
    }

    /**
     * 更新显示状态
     */
    private void updateDisplayState() {
        // With no network, the no-network view is shown only when nothing has been loaded. With a
        // network, the empty view also requires that there are no hot comments. The title is
        // updated in every case.
        if (!StringUtils.isNetworkAvailable()) {
            // 首次无网络状态
            if (StringUtils.isEmptyCollection(comments)) {
                setDisplayedView(1);
            }
        } else if (StringUtils.isEmptyCollection(comments)
                && noHotComments) {
            // 评论为空
            setDisplayedView(2);
        }

        // 加载完毕
        updateTitle();

    }

    /**
     * 更新评论标题
     */
    private void updateTitle() {
        if (titleText != null) {
            // For example, a total of 12 shows the title followed by 12 in red, inside full-width
            // brackets.
            titleText.setText(Html.fromHtml(commentTitle + "（<font color=#ff0000>" + totalCount + "</font>）"));
        }

    }

    /**
     * 刷新adapter
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The switch is posted through CoreContext as a DisplayChildTask rather than applied in place;
     * showLoading, by contrast, switches directly.
     */
    final void setDisplayedView(int idx) {
        CoreContext.post(new DisplayChildTask(this, idx));
    }

    /**
     * 设置主题
     */
    public void setTopic(String topic) {
        // The loaded comments and lastCommentId are kept, so the load starts from the current
        // position. The callback is set only after the load has been started.
        this.topic = topic;
        loadComments(topic, true, lastCommentId);
        setCallback(commentListener);
    }

    @Override
    public void applyMode(boolean night, int color) {
        // The night flag is stored as nightMode and the colour as bgColor, then everything is
        // repainted.
        this.nightMode = night;
        this.bgColor = color;
        refresh();
    }

    @Override
    public void showLoading() {
        // Child 3 is the loading view.
        switcher.setDisplayedChild(3);
    }

    @Override
    public void refresh() {
        if (headerView != null) {
            // The header receives the same night flag and colour as this view.
            headerView.applyMode(nightMode, bgColor);
        }
        if (nightMode) {
            loadMoreText.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
        } else {
            loadMoreText.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
        }

        refreshAdapter();
    }

    public View getFooterView() {
        return footer;
    }

    private void initHeader() {
        CommentApi api = CommentApi.getInstance();
        // When CommentApi supplies a class, it replaces the default header and must be a
        // BaseCommentLayout.
        Class viewCls = api.getReplyClass();
        if (viewCls != null) {
            try {
                // A configured header class is built through newInstance, so it needs an
                // accessible no-argument constructor; without one the default header is used.
                headerView = (BaseCommentLayout) viewCls.newInstance();
            } catch (InstantiationException e) {
                // Failures are only printed; headerView stays null and the default header is used
                // below.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (headerView == null) {
            headerView = new RecommendCommentView(getContext());
        }

        // The header is added as non-selectable.
        headerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added as a header that cannot be selected and carries no data.
        listView.addHeaderView(headerView, null, false);
    }

    public void setCommentTitle(String commentTitle) {
        // An empty title is ignored and the current one is kept. A new title appears only on the
        // next title update.
        if (!StringUtils.isEmpty(commentTitle)) {
            this.commentTitle = commentTitle;
        }

    }

}
