/*
 * Handles the picker's Next button: it opens the main screen through the fragment's openMain, then
 * sends the start-reading click stat.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;

class NextClickListener implements View.OnClickListener {
    final CategorySelectFragment fragment;

    NextClickListener(CategorySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // openMain finishes the activity, but getActivity still returns it here, so the stat call
        // that follows can use it.
        fragment.openMain();
        NewsUtils.sendToutiaoClick(fragment.getActivity(), "首次流程订阅版块开始阅读");
    }
}
