/*
 * Comment list row built on BaseCommentItemView. initView inflates the row layout into this view
 * and caches its child widgets, and the overridden setters then fill in text, the head image,
 * flags and visibility. Remarks are appended to remarkContainer after its first child, which
 * clearRemarks keeps and setTheme recolours. setTheme switches text, divider and background
 * colours between night and day palettes. Every setter dereferences the cached widgets, so
 * initView must have run first.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.view.BaseCommentItemView;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.qichetoutiao.lib.ColorRes;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class CommentItemView extends BaseCommentItemView {
    private View rootView;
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

    /**
     * Built in a field initializer, so it exists only after the superclass constructor has
     * returned; setUserHead reuses this one instance for every head image.
     */
    private DisplayImageOptions imageOptions = getOptions();

    public CommentItemView() {
        // The view is created with the application context from CoreContext, not a caller-supplied
        // one.
        super(CoreContext.getApplication());
    }

    /**
     * Head images share one set of options. round is 100 when CommentConfig.isRoundHead() is true
     * and 10 otherwise, and it is handed to RoundedBitmapDisplayer.
     */
    private DisplayImageOptions getOptions() {
        CommentApi.getInstance().getConfig();
        int round;
        if (CommentConfig.isRoundHead()) {
            round = 100;
        } else {
            round = 10;
        }
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableRes.ic_default_head)
                .showImageForEmptyUri(DrawableRes.ic_default_head)
                .showImageOnFail(DrawableRes.ic_default_head)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(round))
                .build();
    }

    @Override
    public void hideRemarks() {
        remarkContainer.setVisibility(View.GONE);
    }

    @Override
    public void initView(Context context) {
        // Inflates with getContext(), which is the application context given to super, not the
        // context argument. With a null parent the root's layout params are not applied, so they
        // are supplied explicitly when the root is added below.
        rootView = View.inflate(getContext(), LayoutRes.cmt__item_list_comment, null);
        remarkContainer = (LinearLayout) rootView.findViewById(ViewIds.item_remark_content);
        recommendIcon = (ImageView) rootView.findViewById(ViewIds.item_comment_iv_recommend);
        contentText = (TextView) rootView.findViewById(ViewIds.item_comment_msg);
        headImage = (ImageView) rootView.findViewById(ViewIds.item_comment_head);
        nicknameText = (TextView) rootView.findViewById(ViewIds.item_comment_nickname);
        remarkText = (TextView) rootView.findViewById(ViewIds.item_comment_tv_remark);
        timeText = (TextView) rootView.findViewById(ViewIds.item_comment_time);
        // loadMoreButton and loadMoreText both resolve item_comment_remark_loadmore, so they are
        // one widget: setLoadMoreVisible, setLoadMoreOnClickListener and setTheme's text colour
        // all act on the same view.
        loadMoreButton = (Button) rootView.findViewById(ViewIds.item_comment_remark_loadmore);
        dividerLine = rootView.findViewById(ViewIds.image_line);
        loadMoreText = (TextView) rootView.findViewById(ViewIds.item_comment_remark_loadmore);
        addView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addRemarkView(View view) {
        // Each call appends after the children already present, so remarks appear in call order,
        // and the container is shown again even after hideRemarks.
        remarkContainer.setVisibility(View.VISIBLE);
        remarkContainer.addView(view);
    }

    @Override
    public void setCommentEnabled(boolean enabled) {
        int visibility = enabled ? View.VISIBLE : View.GONE;
        remarkText.setVisibility(visibility);
    }

    @Override
    public void setTheme(boolean nightMode, int backgroundResource) {
        // Night mode ignores backgroundResource, and the nickname colour is the same in both
        // modes.
        if (nightMode) {
            nicknameText.setTextColor(getResources().getColor(ColorRes.comment_nickname_text_color));
            contentText.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
            timeText.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
            dividerLine.setBackgroundResource(DrawableRes.toutiao__divider_night);
            rootView.setBackgroundColor(getResources().getColor(ColorRes.bg_category_night));
            // Assumes the container's first child exists; it is the fixed child that clearRemarks
            // never removes.
            remarkContainer.getChildAt(0).setBackgroundColor(getResources().getColor(ColorRes.divider_color_night));
            loadMoreText.setTextColor(this.getResources().getColor(ColorRes.common_text_color_night));
        } else {
            nicknameText.setTextColor(getResources().getColor(ColorRes.comment_nickname_text_color));
            contentText.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
            timeText.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
            dividerLine.setBackgroundResource(DrawableRes.toutiao__divider);
            if (backgroundResource != 0) {
                // The value is passed straight to setBackgroundColor, so it is used as a colour
                // int; 0 selects the bg_category_day resource instead.
                rootView.setBackgroundColor(backgroundResource);
            } else {
                rootView.setBackgroundColor(getResources().getColor(ColorRes.bg_category_day));
            }
            remarkContainer.getChildAt(0).setBackgroundColor(getResources().getColor(ColorRes.divider_color_day));
            loadMoreText.setTextColor(this.getResources().getColor(ColorRes.blue));
        }
    }

    @Override
    public void clearRemarks() {
        // Removes every child from index 1 onward and keeps child 0. With 4 children,
        // removeViews(1, 3) leaves one; with a single child the count is 0 and nothing is removed.
        remarkContainer.removeViews(1, remarkContainer.getChildCount() - 1);
    }

    @Override
    public void setCream(boolean cream) {
        int visibility = cream ? View.VISIBLE : View.GONE;
        recommendIcon.setVisibility(visibility);
    }

    @Override
    public void hideDivider() {
        dividerLine.setVisibility(View.GONE);
    }

    @Override
    public void setLoadMoreVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        loadMoreButton.setVisibility(visibility);
    }

    @Override
    public void setContent(String content) {
        contentText.setText(content);
    }

    @Override
    public void setLoadMoreOnClickListener(OnClickListener listener) {
        loadMoreButton.setOnClickListener(listener);
    }

    @Override
    public void setNickname(String text) {
        nicknameText.setText(text);
    }

    @Override
    public void setTime(String text) {
        timeText.setText(text);
    }

    @Override
    public void setUserHead(String imageUrl) {
        // Through the shared options, ic_default_head shows while loading, for an empty URI and on
        // failure, and loaded images are cached in memory and on disk.
        ImageLoader.getInstance().displayImage(imageUrl, headImage, imageOptions);
    }
}
