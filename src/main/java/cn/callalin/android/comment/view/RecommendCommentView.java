/*
 * Header that pages through recommended comments in a ViewPager, with one indicator dot per page.
 * The list constructor or setComments stores the entities, and buildPages turns each into a themed
 * item view, creates a CommentPagerAdapter from this view and rebuilds the dots. onPageSelected
 * moves the enabled state from the old dot to the new one. refresh re-themes the pages already
 * built.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.callalin.android.comment.CommentApi;
import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.DrawableRes;
import cn.callalin.android.comment.LayoutIds;
import cn.callalin.android.comment.ViewIds;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.timeutil.CommentTimeFormatter;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendCommentView extends BaseCommentLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private LinearLayout dotsContainer;
    private ImageView[] dots;
    /**
     * Index of the page whose dot is enabled; onPageSelected uses it to disable the previous dot.
     */
    private int currentPage;
    private CommentPagerAdapter pagerAdapter;
    private View headerView;
    /**
     * Item views built by buildPages, one per entity, in entity order.
     */
    List recommendViews = new ArrayList();
    /**
     * Held by reference, not copied, so reset clears the caller's own list.
     */
    List recommendEntities;

    public RecommendCommentView(Context context) {
        super(context);
        this.initHeader(context);
    }

    /**
     * Stores the list and builds pages straight away. With the one-argument constructor nothing is
     * built until setComments is called.
     */
    public RecommendCommentView(Context context, List list) {
        super(context);
        this.initHeader(context);
        this.recommendEntities = list;
        this.buildPages();
    }

    /**
     * The header is added to this layout at once. buildPages only ever sets it VISIBLE.
     */
    private void initHeader(Context context) {
        this.headerView = View.inflate(context, LayoutIds.cmt__view_comment_header, null);
        this.viewPager = (ViewPager) this.headerView.findViewById(ViewIds.view_pager_recommend);
        this.dotsContainer = (LinearLayout) this.headerView.findViewById(ViewIds.view_dots_content);
        this.viewPager.setOnPageChangeListener(this);
        this.addView(this.headerView);
    }

    private void refreshAdapter() {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one dot per page, each disabled and tagged with its index, then enables dot 0 and
     * resets currentPage so the first page shows as selected. buildPages calls this only after
     * building at least one page, so dots[0] exists there.
     */
    private void setupIndicators() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int count = this.recommendViews.size();
        this.dots = new ImageView[count];
        if (this.dotsContainer != null) {
            this.dotsContainer.removeAllViews();
        }
        for (int i = 0; i < count; ++i) {
            ImageView imageView = new ImageView(this.getContext());
            imageView.setLayoutParams(layoutParams);
            // setPadding takes pixels, so these values do not scale with screen density.
            imageView.setPadding(10, 2, 10, 2);
            imageView.setImageResource(DrawableRes.cmt__cv_indicator);
            this.dots[i] = imageView;
            imageView.setEnabled(false);
            imageView.setTag(Integer.valueOf(i));
            this.dotsContainer.addView(imageView);
        }
        this.dots[0].setEnabled(true);
        this.currentPage = 0;
    }

    /**
     * Does nothing for a list that StringUtils.isEmptyCollection treats as empty, leaving any
     * earlier pages and dots in place.
     */
    private void buildPages() {
        if (!StringUtils.isEmptyCollection(this.recommendEntities)) {
            this.headerView.setVisibility(View.VISIBLE);
            int count = this.recommendEntities.size();
            // On a rebuild the old views are dropped and the old adapter is notified of the
            // now-empty list before it is discarded.
            if (this.recommendViews.size() > 0) {
                this.recommendViews.clear();
                this.refreshAdapter();
                this.pagerAdapter = null;
            }
            for (int i = 0; i < count; ++i) {
                CommentEntity commentEntity = (CommentEntity) this.recommendEntities.get(i);
                // Each page gets a fresh item view from getCommentView; earlier views are not
                // reused.
                BaseCommentItemView itemView = this.getCommentView();
                itemView.setTheme(this.nightMode, this.bgColor);
                itemView.setOnClickListener(new CommentItemClickListener(this, commentEntity));
                CommentApi.getInstance().getConfig();
                itemView.setCommentEnabled(CommentConfig.isCommentEnabled());
                itemView.setCream(commentEntity.isCream() > 0);
                itemView.setContent(commentEntity.getContent());
                itemView.setNickname(commentEntity.getNickName());
                itemView.setTime(CommentTimeFormatter.formatTimeAgo(commentEntity.getSendTime()));
                itemView.setUserHead(commentEntity.getHeadUrl());
                // Pages in the pager show no divider line.
                itemView.hideDivider();
                this.recommendViews.add(itemView);
            }
            // A new adapter is created on every build and set on the pager before the dots are
            // rebuilt.
            this.pagerAdapter = new CommentPagerAdapter(this);
            this.viewPager.setAdapter(this.pagerAdapter);
            this.setupIndicators();
        }
    }

    /**
     * Clears the entity list in place, notifies the current adapter and removes the dots;
     * recommendViews and the dots array keep their contents.
     */
    public void reset() {
        if (this.recommendEntities != null) {
            this.recommendEntities.clear();
            this.refreshAdapter();
        }
        if (this.dotsContainer != null) {
            this.dotsContainer.removeAllViews();
        }
    }

    @Override
    public void onPageSelected(int page) {
        this.dots[page].setEnabled(true);
        this.dots[this.currentPage].setEnabled(false);
        this.currentPage = page;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    /**
     * Replaces the stored list and rebuilds through buildPages.
     */
    @Override
    public void setComments(List list) {
        this.recommendEntities = list;
        this.buildPages();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void refresh() {
        // Re-themes only the existing pages. nightMode and bgColor come from applyMode.
        for (BaseCommentItemView itemView : (List<BaseCommentItemView>) this.recommendViews) {
            itemView.setTheme(this.nightMode, this.bgColor);
        }
        this.refreshAdapter();
    }
}
