/*
 * Toggles the like state of the article whose popup is open. liked is the state read in showPopup,
 * so one tap flips it. Un-liking restores the plain label and heart, lowers the in-memory up count
 * by one and removes the stored like. Liking shows the checked heart, raises the count and saves
 * event code 2. Both paths close the popup and redraw the list so bindStats shows the new count.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;

class LikeClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;
    final boolean liked;
    final ArticleListEntity article;

    LikeClickListener(NewsListAdapter adapter, boolean liked, ArticleListEntity article) {
        this.adapter = adapter;
        this.liked = liked;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        if (liked) {
            adapter.likeText.setText("喜欢");
            adapter.setLeftDrawable(adapter.likeText, DrawableRes.toutiao__ic_heart_pop);
            // Changes only the entity in memory: an upCount of 5 becomes 4 here, or 6 when liking.
            article.setUpCount(article.getUpCount() - 1);
            adapter.actionStore.removeArticleLike(article.getArticleId());
            NewsUtils.sendToutiaoClick(adapter.context, "列表页小加号-取消喜欢");
        } else {
            adapter.likeText.setText("取消喜欢");
            adapter.setLeftDrawable(adapter.likeText, DrawableRes.toutiao__ic_heart_pop_checked);
            article.setUpCount(article.getUpCount() + 1);
            adapter.actionStore.saveEvent(article.getArticleId(), 2, 0L);
            NewsUtils.sendToutiaoClick(adapter.context, "列表页小加号-喜欢");
        }
        adapter.popupWindow.dismiss();
        adapter.notifyDataSetChanged();
    }
}
