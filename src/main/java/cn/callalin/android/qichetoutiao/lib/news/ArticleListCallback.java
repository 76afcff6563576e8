/*
 * Updates the owning news list fragment to match the outcome of an article list request. Every
 * callback stops the refresh indicator and hides the load-more footer. A no-network result also
 * shows a tip and schedules a check 500 ms later. A loaded or updated list goes to the fragment's
 * adapter, and both list callbacks reset the fragment's attached flag to false, so that flag only
 * affects the response that follows it.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.api.ListCallback;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;

import java.util.List;

class ArticleListCallback implements ListCallback {
    final NewsListFragment host;

    ArticleListCallback(NewsListFragment fragment) {
        host = fragment;
    }

    @Override
    public void onNoNetwork() {
        host.hideLoadMoreFooter();
        host.showTip("\u7f51\u7edc\u4e0d\u7ed9\u529b");
        // The check is posted with a 500 ms delay, so it runs after this method has finished
        // hiding the loading view and stopping the refresh.
        CoreContext.postDelayed(new NoNetCheckTask(this), 500L);
        host.hideLoadingView();
        host.stopRefresh();
    }

    @Override
    public void onError(String s) {
        host.stopRefresh();
        host.hideLoadMoreFooter();
    }

    /**
     * A non-empty list goes to the adapter, which clears first when either the static clearUp flag
     * or the host's attached flag is set; for example, clearUp false and attached true give clear
     * true. An empty list shows one of two fixed tips chosen by isLatest, but only when attached
     * is false.
     */
    @Override
    public void onListLoaded(List list) {
        boolean wasAttached = false;
        boolean clear;
        host.setNoNetVisible(false);
        host.hideLoadMoreFooter();
        host.stopRefresh();
        Logger.debug("Marlo", (new StringBuilder()).append("article list size is ").append(list.size()).toString());
        if (!StringUtils.isEmptyCollection(list)) {
            ArticleListEntity articlelistentity1 = (ArticleListEntity) list.get(0);
            clear = ArticleListEntity.clearUp;
            if (host.attached) {
                wasAttached = true;
            }
            clear |= wasAttached;
            host.adapter.loadList(list, clear, host.isLatest, false);
        } else {
            if (!host.attached) {
                if (host.isLatest) {
                    host.showTip("\u4f11\u606f\u4e00\u4f1a\u5427\uff0c\u6682\u65f6\u6ca1\u6709\u65b0\u7684\u5566\uff01");
                } else {
                    host.showTip("\u6ca1\u6709\u66f4\u591a\u5566\uff01\u4e0d\u8981\u518d\u6ed1\u6211\u4e86\uff0c\u6211\u8981\u7740\u706b\u4e86\u3002");
                }
            }
            host.hideLoadingView();
        }
        // Reset after either branch, so the next response starts with attached false.
        host.attached = false;
    }

    /**
     * Updates always replace the list: loadList gets clear true and a last argument of true, where
     * onListLoaded passes false.
     */
    @Override
    public void onListUpdated(List list) {
        host.stopRefresh();
        host.hideLoadMoreFooter();
        host.attached = false;
        if (!StringUtils.isEmptyCollection(list)) {
            host.adapter.loadList(list, true, false, true);
            host.setNoNetVisible(false);
            return;
        } else {
            host.hideLoadingView();
            return;
        }
    }
}
