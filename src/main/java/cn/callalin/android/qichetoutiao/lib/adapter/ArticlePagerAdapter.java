package cn.callalin.android.qichetoutiao.lib.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.qichetoutiao.lib.news.NewsListFragment;

import java.util.List;

/**
 * 新闻Pager适配器
 */
public class ArticlePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Set only by the two-argument constructor. With the one-argument constructor this stays null
     * and getCount(), getItem(int) and refreshPages() throw.
     */
    private List pages;

    public ArticlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ArticlePagerAdapter(FragmentManager fm, List pages) {
        this(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * Returns the fragment already stored at position; nothing is created here.
     */
    @Override
    public Fragment getItem(int position) {
        return (Fragment) pages.get(position);
    }

    /**
     * The pages' list changes in place when channels are added, removed or rebuilt, so no page is
     * kept at its old position: each is looked up again in the list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }

    /**
     * 刷新页面数据
     */
    public void refreshPages() {
        // Every page must be a NewsListFragment, otherwise this cast throws ClassCastException.
        for (Object fragment : pages) {
            ((NewsListFragment) fragment).refreshTheme();
        }
    }

}
