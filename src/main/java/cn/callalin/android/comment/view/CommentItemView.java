/*
 * Default comment row view. It inflates one layout, keeps handles to its child views, and exposes
 * setters that the list adapter and the recommend pager call to fill a row. Every setter
 * dereferences a field that initView assigns, so initView must have run first. Avatars load
 * through Universal Image Loader with options built once per instance. Remark views go into a
 * container whose first child survives clearRemarks and is recoloured by setTheme.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.comment.ColorRes;
import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.DrawableRes;
import cn.callalin.android.comment.LayoutIds;
import cn.callalin.android.comment.ViewIds;
import cn.callalin.android.core.app.CoreContext;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class CommentItemView extends BaseCommentItemView {
    private LinearLayout remarkContainer;
    private ImageView recommendIcon;
    private TextView contentText;
    private ImageView headImage;
    private TextView nicknameText;
    private TextView remarkText;
    private TextView timeText;
    private TextView loadMoreText;
    private Button loadMoreButton;
    private View dividerLine;
    private View rootView;
    /**
     * Built once during construction, so a later change to isRoundHead affects only views created
     * afterwards.
     */
    private DisplayImageOptions displayOptions = this.getOptions();

    /**
     * The no-argument form uses the application context; it is what a reflective newInstance in
     * BaseCommentLayout.getCommentView needs.
     */
    public CommentItemView() {
        super(CoreContext.getApplication());
    }

    public CommentItemView(Context context) {
        super(context);
    }

    /**
     * Configuration is fetched before isRoundHead is read. One placeholder drawable covers
     * loading, an empty URI and failure, and memory and disk caching are both on, so a repeated
     * URL can be served from cache.
     */
    private DisplayImageOptions getOptions() {
        CommentApi.getInstance().getConfig();
        // Round heads get 100 instead of 10 as the value passed to RoundedBitmapDisplayer.
        int cornerRadius = CommentConfig.isRoundHead() ? 100 : 10;
        return new DisplayImageOptions.Builder().showImageOnLoading(DrawableRes.cmt__ic_default_head)
                .showImageForEmptyUri(DrawableRes.cmt__ic_default_head)
                .showImageOnFail(DrawableRes.cmt__ic_default_head)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .build();
    }

    @Override
    public void hideRemarks() {
        this.remarkContainer.setVisibility(View.GONE);
    }

    @Override
    public void initView(Context context) {
        // The layout is inflated with a null parent and gets no layout params of its own. The
        // addView at the end therefore supplies MATCH_PARENT width and WRAP_CONTENT height.
        this.rootView = View.inflate(this.getContext(), LayoutIds.cmt__item_list_comment, null);
        this.remarkContainer = (LinearLayout) this.rootView.findViewById(ViewIds.item_remark_content);
        this.recommendIcon = (ImageView) this.rootView.findViewById(ViewIds.item_comment_iv_recommend);
        this.contentText = (TextView) this.rootView.findViewById(ViewIds.item_comment_msg);
        this.headImage = (ImageView) this.rootView.findViewById(ViewIds.item_comment_head);
        this.nicknameText = (TextView) this.rootView.findViewById(ViewIds.item_comment_nickname);
        this.remarkText = (TextView) this.rootView.findViewById(ViewIds.item_comment_tv_remark);
        this.timeText = (TextView) this.rootView.findViewById(ViewIds.item_comment_time);
        // loadMoreButton and loadMoreText are looked up by the same id, so both refer to one view.
        // The visibility and click setters use it as a button, and setTheme colours its text.
        this.loadMoreButton = (Button) this.rootView.findViewById(ViewIds.item_comment_remark_loadmore);
        this.dividerLine = this.rootView.findViewById(ViewIds.image_line);
        this.loadMoreText = (TextView) this.rootView.findViewById(ViewIds.item_comment_remark_loadmore);
        this.addView(this.rootView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addRemarkView(View view) {
        // Each added remark makes the container visible again, undoing hideRemarks.
        this.remarkContainer.setVisibility(View.VISIBLE);
        this.remarkContainer.addView(view);
    }

    @Override
    public void setCommentEnabled(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden remark text takes no space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.remarkText.setVisibility(visibility);
    }

    @Override
    public void setTheme(boolean darkMode, int rootViewBgColor) {
        // Night mode always uses the fixed night background and ignores rootViewBgColor. Only day
        // mode honours it.
        if (darkMode) {
            this.nicknameText.setTextColor(this.getResources().getColor(ColorRes.common_text_color_night));
            this.contentText.setTextColor(this.getResources().getColor(ColorRes.common_text_color_night));
            this.timeText.setTextColor(this.getResources().getColor(ColorRes.time_text_color_night));
            this.dividerLine.setBackgroundColor(this.getResources().getColor(ColorRes.divider_color_night));
            this.rootView.setBackgroundColor(this.getResources().getColor(ColorRes.bg_category_night));
            // The remark container needs at least one child here: the first one from the layout,
            // which clearRemarks keeps.
            this.remarkContainer.getChildAt(0).setBackgroundColor(this.getResources().getColor(ColorRes.divider_color_night));
            this.loadMoreText.setTextColor(this.getResources().getColor(ColorRes.common_text_color_night));
        } else {
            this.nicknameText.setTextColor(this.getResources().getColor(ColorRes.common_text_color_day));
            this.contentText.setTextColor(this.getResources().getColor(ColorRes.common_text_color_day));
            this.timeText.setTextColor(this.getResources().getColor(ColorRes.time_text_color_day));
            this.dividerLine.setBackgroundColor(this.getResources().getColor(ColorRes.divider_color_day));
            // Zero means no custom colour and falls back to bg_category_day, so a colour whose int
            // value is 0 (fully transparent) cannot be requested this way.
            if (rootViewBgColor != 0) {
                this.rootView.setBackgroundColor(rootViewBgColor);
            } else {
                this.rootView.setBackgroundColor(this.getResources().getColor(ColorRes.bg_category_day));
            }
            this.remarkContainer.getChildAt(0).setBackgroundColor(this.getResources().getColor(ColorRes.divider_color_day));
            // In day mode the load-more text is blue rather than the common day text colour.
            this.loadMoreText.setTextColor(this.getResources().getColor(ColorRes.blue));
        }
    }

    @Override
    public void clearRemarks() {
        // Removes every child after index 0. With 4 children it removes 3 starting at index 1;
        // with only the first child the count is 0 and nothing is removed.
        this.remarkContainer.removeViews(1, this.remarkContainer.getChildCount() - 1);
    }

    @Override
    public void setCream(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // A non-cream comment's icon is GONE and takes no space.
        this.recommendIcon.setVisibility(visibility);
    }

    @Override
    public void hideDivider() {
        this.dividerLine.setVisibility(View.GONE);
    }

    @Override
    public void setLoadMoreVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.loadMoreButton.setVisibility(visibility);
    }

    @Override
    public void setContent(String content) {
        this.contentText.setText(content);
    }

    @Override
    public void setLoadMoreOnClickListener(View.OnClickListener onClickListener) {
        this.loadMoreButton.setOnClickListener(onClickListener);
    }

    @Override
    public void setNickname(String nickname) {
        this.nicknameText.setText(nickname);
    }

    @Override
    public void setTime(String time) {
        this.timeText.setText(time);
    }

    @Override
    public void setUserHead(String url) {
        // A null or empty url shows the default head drawable through showImageForEmptyUri.
        ImageLoader.getInstance().displayImage(url, this.headImage, this.displayOptions);
    }
}
