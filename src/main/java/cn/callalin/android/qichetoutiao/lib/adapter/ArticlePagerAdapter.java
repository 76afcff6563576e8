package cn.callalin.android.qichetoutiao.lib.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.ac;
import android.support.v4.app.s;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.qichetoutiao.lib.news.NewsListFragment;

import java.util.List;

/**
 * 新闻Pager适配器
 */
public class ArticlePagerAdapter extends ac {

    /**
     * Set only by the two-argument constructor. With the one-argument constructor this stays null
     * and b(), a(int) and refreshPages() throw.
     */
    private List pages;

    public ArticlePagerAdapter(s fm) {
        super(fm);
    }

    public ArticlePagerAdapter(s fm, List pages) {
        this(fm);
        this.pages = pages;
    }

    @Override
    public int b() {
        return pages.size();
    }

    /**
     * Returns the fragment already stored at position; nothing is created here.
     */
    @Override
    public Fragment a(int position) {
        return (Fragment) pages.get(position);
    }

    @Override
    public Parcelable a() {
        return super.a();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        return super.a(container, position);
    }

    @Override
    public void a(Parcelable state, ClassLoader loader) {
        super.a(state, loader);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }

    @Override
    public boolean a(View view, Object object) {
        return super.a(view, object);
    }

    /**
     * 刷新页面数据
     */
    public void refreshPages() {
        // Every page must be a NewsListFragment, otherwise this cast throws ClassCastException.
        for (Object fragment : pages) {
            NewsListFragment newsListFragment = (NewsListFragment) fragment;
            newsListFragment.refresh();
        }
    }

}
