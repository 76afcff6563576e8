/*
 * Starts a load of older articles when the news list comes to rest at its bottom. The whole
 * decision is delegated to the fragment's canLoadMoreAt.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.widget.AbsListView;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final NewsListFragment fragment;

    LoadMoreScrollListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty: the decision is made only when scrolling stops, not on every scroll frame.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // True only when the list is idle, at the bottom, not already loading and allowed to load
        // more.
        if (fragment.canLoadMoreAt(scrollState)) {
            Logger.debug("NewsLog", "onScrollStateChanged");
            fragment.showLoadMoreFooter();
            // false asks for articles older than the last one in the adapter.
            fragment.loadNews(false);
            NewsUtils.sendToutiaoClick(fragment.getActivity(), "列表页-加载更多文章");
        }
    }
}
