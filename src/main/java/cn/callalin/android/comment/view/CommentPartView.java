/*
 * A comment section view that shows a title with a total count, an optional carousel of hot
 * comments, a list of comment rows with their remarks, and a button for showing all comments.
 * loadBySourceId resets the view and starts a page load. The page callback then hands the result
 * to handleCommentResult, which merges comments and remarks and picks one switcher state: content,
 * no network, or empty. The comments list and the container's children stay in step by index, with
 * the recommend view taking child 0 when it is present. Both refresh and addTopComment depend on
 * that offset.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.comment.ColorRes;
import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.DrawableRes;
import cn.callalin.android.comment.LayoutIds;
import cn.callalin.android.comment.ViewIds;
import cn.callalin.android.comment.api.CommentCallback;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.timeutil.CommentTimeFormatter;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentPartView extends BaseCommentView {
    /**
     * The child order is fixed: 0 content, 1 no network, 2 empty, 3 loading. The show* methods and
     * showLoading depend on it.
     */
    private ViewSwitcher switcher;
    private View rootView;
    private TextView titleText;
    private Button buttonAll;
    private LinearLayout commentContainer;
    private TextView noNetText;
    private TextView noDataText;
    private RecommendCommentView recommendView;
    /**
     * The hot comments from the most recent page that had any. A non-empty list means the first
     * container slot holds the recommend view.
     */
    private List recommendList = new ArrayList();
    /**
     * The last positive comment count from the server. It is shown in the title and compared with
     * the number of loaded comments to decide whether the show-all button appears.
     */
    private int totalCount;
    /**
     * The source id of the most recent loadBySourceId call. It is set together with topic.
     */
    String lastSourceId;
    private String commentTitle = "用户点评";
    /**
     * This callback is registered through setCallback at the end of initView.
     */
    private CommentCallback listener = new CommentPartPublishCallback(this);

    public CommentPartView(Context context) {
        super(context);
        initView(context);
    }

    public CommentPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent and then added to this view with full width and
        // wrapped height.
        this.rootView = View.inflate(context, LayoutIds.cmt__view_comment_part, null);
        this.switcher = ((ViewSwitcher) this.rootView
                .findViewById(ViewIds.view_comment_header_switcher));
        this.titleText = ((TextView) this.rootView.findViewById(ViewIds.part_comment_title_text));
        CommentApi.getInstance().getConfig();
        if (CommentConfig.isTitleVisible()) {
            // The title row is shown only when the config enables it.
            this.rootView.findViewById(ViewIds.part_comment_title).setVisibility(View.VISIBLE);
        }
        this.buttonAll = ((Button) this.rootView.findViewById(ViewIds.btn_all));
        this.commentContainer = ((LinearLayout) this.rootView.findViewById(ViewIds.view_comment_header_comment));
        this.noNetText = ((TextView) this.rootView.findViewById(ViewIds.header_tip_no_net_fuck));
        this.noDataText = ((TextView) this.rootView.findViewById(ViewIds.view_comment_header_no_data));
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(this.rootView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setCallback(this.listener);
    }

    /**
     * Puts a new comment at the top of both the list and the container while keeping the number of
     * comment rows at or below the page size. i is 1 when a recommend view holds slot 0, so the
     * new row goes right after it. For example, with a page size of 10, a recommend view and 12
     * children, j is 11, so the last child is removed. The comments list itself is not trimmed.
     */
    void addTopComment(CommentEntity paramCommentEntity) {
        int i = 0;
        comments.add(0, paramCommentEntity);
        BaseCommentItemView itemView = createCommentView(paramCommentEntity);
        // The recommend view, when present, occupies the first slot
        if (StringUtils.isEmptyCollection(this.recommendList)) {
            this.commentContainer.addView(itemView, 0);
        } else {
            i = 1;
            this.commentContainer.addView(itemView, 1);
        }
        int j = -i + this.commentContainer.getChildCount();
        CommentApi.getInstance().getConfig();
        if (j > CommentConfig.getPageSize()) {
            this.commentContainer.removeViewAt(this.commentContainer.getChildCount() - 1);
        }
        showContent();
    }

    /**
     * Fills an item's remark area from commentsById. It shows at most
     * CommentConfig.getMaxRemarkCount() remarks and turns on "load more" only when some are left
     * out. For example, 7 remarks with a maximum of 3 gives k = 3, three rows are shown, and load
     * more is visible. With no remarks, the area and the button are hidden.
     */
    private void bindRemarks(CommentEntity paramCommentEntity, BaseCommentItemView itemView) {
        List localList = (List) commentsById.get(paramCommentEntity.getCommentId());
        if (!StringUtils.isEmptyCollection(localList)) {
            itemView.setLoadMoreVisible(localList.size() > 3);
            itemView.clearRemarks();
            int k;
            int i = localList.size();
            CommentApi.getInstance().getConfig();
            if (i > CommentConfig.getMaxRemarkCount()) {
                CommentApi.getInstance().getConfig();
                k = CommentConfig.getMaxRemarkCount();
            } else {
                k = localList.size();
            }
            itemView.setLoadMoreVisible(localList.size() > k);
            for (int j = 0; j < k; j++) {
                View localView = View.inflate(getContext(), LayoutIds.cmt__view_remark, null);
                TextView localTextView = (TextView) localView.findViewById(ViewIds.view_remark_content);
                RemarkEntity localRemarkEntity = (RemarkEntity) localList.get(j);
                // The nickname and remark are HTML-escaped before they are put into markup for
                // Html.fromHtml, so their text cannot change the font tags around them.
                String nickname = htmlText(localRemarkEntity.getNickname());
                String remark = htmlText(localRemarkEntity.getRemark());
                if (this.nightMode) {
                    localTextView.setText(Html.fromHtml("<font color=#2d4366>" + nickname
                            + "</font><font color=#2D4366>：" + remark + "</font>" + "   <font color=#263a5b>"
                            + CommentTimeFormatter.formatTimeAgo(localRemarkEntity.getUpdateTime()) + "</font>"));
                } else {
                    localTextView.setText(Html.fromHtml("<font color=#2d8ae6>" + nickname + "</font>：" + remark
                            + "   <font color=#a09f9f>" + CommentTimeFormatter.formatTimeAgo(localRemarkEntity.getUpdateTime()) + "</font>"));
                }
                itemView.addRemarkView(localView);
            }
            // Load more opens the full remark view for this comment through
            // OpenRemarkClickListener.
            itemView.setLoadMoreOnClickListener(new OpenRemarkClickListener(this, paramCommentEntity));
        } else {
            itemView.setLoadMoreVisible(false);
            itemView.hideRemarks();
        }
    }

    private static String htmlText(String value) {
        return value == null ? "null" : TextUtils.htmlEncode(value);
    }

    /**
     * Builds one comment row: theme, click-to-reply, the cream flag when isCream() is positive,
     * content, nickname, relative time and head image, then its remarks.
     */
    private BaseCommentItemView createCommentView(CommentEntity paramCommentEntity) {
        BaseCommentItemView itemView = getCommentView();
        itemView.setTheme(this.nightMode, this.bgColor);
        itemView.setOnClickListener(new RemarkReplyClickListener(this, paramCommentEntity));
        CommentApi.getInstance().getConfig();
        itemView.setCommentEnabled(CommentConfig.isCommentEnabled());
        itemView.setCream(paramCommentEntity.isCream() > 0);
        itemView.setContent(paramCommentEntity.getContent());
        itemView.setNickname(paramCommentEntity.getNickName());
        itemView.setTime(CommentTimeFormatter.formatTimeAgo(paramCommentEntity.getSendTime()));
        itemView.setUserHead(paramCommentEntity.getHeadUrl());
        bindRemarks(paramCommentEntity, itemView);
        return itemView;
    }

    /**
     * While no count is known yet, the title shows a loading marker in place of the number. The
     * request passes paramInt on with the configured page size, and paramBoolean goes both to the
     * request and to the page callback.
     */
    private void loadComments(boolean paramBoolean, int paramInt) {
        if ((this.totalCount == 0) && (this.titleText != null)) {
            this.titleText
                    .setText(Html.fromHtml(this.commentTitle + "（<font color=#ff0000>loading..</font>）"));
        }
        CommentApi.getInstance().getConfig();
        loadComments(paramBoolean, this.topic, paramInt, CommentConfig.getPageSize(), new CommentPartPageCallback(this, paramBoolean));
    }

    /**
     * The recommend view is built on the application context, which is why its click listener has
     * to add FLAG_ACTIVITY_NEW_TASK. The container is cleared first so the recommend view always
     * ends up as child 0.
     */
    private void showRecommendView() {
        this.recommendView = new RecommendCommentView(CoreContext.getApplication(), this.recommendList);
        this.recommendView.applyMode(this.nightMode, this.bgColor);
        if ((this.commentContainer != null) && (this.commentContainer.getChildCount() > 0)) {
            this.commentContainer.removeAllViews();
        }
        this.commentContainer.addView(this.recommendView);
    }

    private void updateTitle() {
        if (this.titleText != null) {
            this.titleText.setText(Html.fromHtml(this.commentTitle + "（<font color=#ff0000>" +
                    this.totalCount + "</font>）"));
        }
    }

    /**
     * Clears the comments, the rows and the recommend view, and hides the show-all button, so a
     * new source starts from an empty state. The comment-by-id remark map is not cleared here.
     */
    private void reset() {
        this.anonymous = false;
        if (this.comments != null) {
            this.comments.clear();
        }
        if (this.commentContainer != null) {
            this.commentContainer.removeAllViews();
        }
        if (this.recommendView != null) {
            this.recommendView.reset();
            this.recommendView = null;
        }
        this.buttonAll.setVisibility(View.GONE);
    }

    /**
     * Empty ids are ignored. Otherwise the view resets and loads again from the start with true
     * and 0.
     */
    public void loadBySourceId(String paramString) {
        if (!StringUtils.isEmpty(paramString)) {
            this.topic = paramString;
            this.lastSourceId = paramString;
            reset();
            loadComments(true, 0);
        }
    }

    @Override
    public void applyMode(boolean nightMode, int bgColor) {
        this.nightMode = nightMode;
        this.bgColor = bgColor;
        refresh();
    }

    /**
     * Applies one page result. A null page means the request failed: no network shows the
     * no-network state and otherwise the empty state is shown, but only when nothing is loaded
     * yet, so comments already on screen stay visible. paramBoolean true replaces the loaded
     * comments instead of appending to them.
     */
    protected void handleCommentResult(boolean paramBoolean, CommentPageData paramCommentPageData) {
        if (paramCommentPageData == null) {
            if (!StringUtils.isNetworkAvailable()) {
                if (StringUtils.isEmptyCollection(this.comments)) {
                    showNoNetState();
                }
            } else if (StringUtils.isEmptyCollection(this.comments)) {
                showEmptyState();
            }
            updateTitle();
        } else {
            if (paramCommentPageData.getCommentCount() > 0) {
                // A count of 0 keeps the earlier total, so a page without a count does not reset
                // the title.
                this.totalCount = paramCommentPageData.getCommentCount();
            }
            List localList = paramCommentPageData.getHotComments();
            if (!StringUtils.isEmptyCollection(localList)) {
                this.recommendList = localList;
                showRecommendView();
                showContent();
            }
            localList = paramCommentPageData.getComments();
            if (!StringUtils.isEmptyCollection(localList)) {
                Map localMap = paramCommentPageData.getRemarkMap();
                if (localMap != null && !localMap.isEmpty()) {
                    // Remarks are merged by comment id, so remarks from earlier pages remain
                    // available to bindRemarks.
                    this.commentsById.putAll(localMap);
                }
                if (paramBoolean) {
                    this.comments.clear();
                }
                this.comments.addAll(localList);
                showContent();
                // The rows are rebuilt from the whole comments list, not just the new page.
                refreshCommentList();
            }
            int i = this.comments.size();
            if (i <= 0) {
                if (!StringUtils.isNetworkAvailable()) {
                    showNoNetState();
                } else {
                    showEmptyState();
                }
            } else if (this.totalCount > i) {
                this.buttonAll.setVisibility(View.VISIBLE);
            } else {
                this.buttonAll.setVisibility(View.GONE);
            }
            updateTitle();
        }
    }

    @Override
    public void showLoading() {
        this.switcher.setDisplayedChild(3);
    }

    @Override
    public void refresh() {
        if (this.recommendView != null) {
            this.recommendView.applyMode(this.nightMode, this.bgColor);
        }
        if (this.commentContainer != null) {
            int j = this.commentContainer.getChildCount();
            // Views after the optional recommend slot map one to one onto comments, so child k
            // belongs to comments.get(k - i).
            int i = this.recommendView != null ? 1 : 0;
            for (int k = i; k < j; k++) {
                BaseCommentItemView itemView = (BaseCommentItemView) this.commentContainer.getChildAt(k);
                itemView.setTheme(this.nightMode, this.bgColor);
                itemView.clearRemarks();
                bindRemarks((CommentEntity) this.comments.get(k - i), itemView);
            }
        }
        if (this.nightMode) {
            this.buttonAll.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
            this.buttonAll.setBackgroundResource(DrawableRes.cmt__btn_comment_loadmore_night);
            this.noDataText.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
            Drawable localDrawable = getResources().getDrawable(DrawableRes.cmt__ic_no_comment_night);
            this.noDataText.setCompoundDrawablesWithIntrinsicBounds(null, localDrawable, null, null);
        } else {
            this.buttonAll.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
            this.buttonAll.setBackgroundResource(DrawableRes.cmt__btn_comment_loadmore);
            this.noDataText.setTextColor(getResources().getColor(ColorRes.gray));
            Drawable localDrawable = getResources().getDrawable(DrawableRes.cmt__ic_no_comment);
            this.noDataText.setCompoundDrawablesWithIntrinsicBounds(null, localDrawable, null, null);
        }
    }

    /**
     * Rebuilds all comment rows from comments and appends them after child 0.
     */
    protected void refreshCommentList() {
        // Child 0 is kept, and every view after it is rebuilt from comments.
        if ((this.commentContainer != null) && (this.commentContainer.getChildCount() > 1)) {
            this.commentContainer.removeViews(1, this.commentContainer.getChildCount() - 1);
        }
        for (int i = 0; i < this.comments.size(); i++) {
            BaseCommentItemView itemView = createCommentView((CommentEntity) this.comments.get(i));
            this.commentContainer.addView(itemView);
        }
    }

    /**
     * The numbers passed to setDisplayedChild follow the child order documented on switcher.
     */
    protected void showEmptyState() {
        this.switcher.setDisplayedChild(2);
    }

    protected void showNoNetState() {
        this.switcher.setDisplayedChild(1);
    }

    protected void showContent() {
        this.switcher.setDisplayedChild(0);
    }

    public TextView getButtonAll() {
        return this.buttonAll;
    }

    /**
     * A null check guards the button here, unlike reset and refresh, which use it directly.
     */
    public void setButtonAllOnClickListener(View.OnClickListener paramOnClickListener) {
        if (this.buttonAll != null) {
            this.buttonAll.setOnClickListener(paramOnClickListener);
        }
    }

    /**
     * Empty titles are ignored, so the default title stays in place.
     */
    public void setCommentTitle(String paramString) {
        if (!StringUtils.isEmpty(paramString)) {
            this.commentTitle = paramString;
        }
    }
}
