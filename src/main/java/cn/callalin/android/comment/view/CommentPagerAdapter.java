package cn.callalin.android.comment.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class CommentPagerAdapter extends PagerAdapter {
    final RecommendCommentView parent;

    CommentPagerAdapter(RecommendCommentView recommendCommentView) {
        this.parent = recommendCommentView;
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        // Each page is the same View instance taken from recommendViews. destroyItem must remove
        // it before the pager can add it again.
        View localView = (View) this.parent.recommendViews.get(paramInt);
        localView.setOnClickListener(new PagerItemClickListener(this, paramInt));
        paramViewGroup.addView(localView);
        return this.parent.recommendViews.get(paramInt);
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        paramViewGroup.removeView((View) paramObject);
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        // Identity works here because instantiateItem returns the view itself as the page key.
        return paramView == paramObject;
    }

    @Override
    public int getCount() {
        return this.parent.recommendViews.size();
    }
}
