/*
 * Pages the views held in RecommendCommentView.recommendViews for a ViewPager. Each page object is
 * the view itself, and each page gets a PagerItemClickListener bound to its index.
 */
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
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so this relies on destroyItem having removed the same
        // view before the page is created again.
        View view = (View) this.parent.recommendViews.get(position);
        // A new listener is set each time the page is created, so the position it holds always
        // matches this page.
        view.setOnClickListener(new PagerItemClickListener(this, position));
        container.addView(view);
        return this.parent.recommendViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public int getCount() {
        return this.parent.recommendViews.size();
    }
}
