/*
 * Handles the popup's dislike action for one row. It removes the entry at the position captured
 * when the popup opened, redraws the list, shows a removal tip through the host fragment, closes
 * the popup, records event code 3 for the article and sends a click statistic.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;

class DislikeClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;
    final int position;
    final ArticleListEntity article;

    DislikeClickListener(NewsListAdapter adapter, int position, ArticleListEntity article) {
        this.adapter = adapter;
        this.position = position;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        // Removal is by index, so it relies on items being unchanged since showPopup captured
        // position.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        adapter.host.showTip("内容已移除，将为您减少类似内容。");
        adapter.popupWindow.dismiss();
        adapter.actionStore.saveEvent(article.getArticleId(), 3, 0L);
        NewsUtils.sendToutiaoClick(adapter.context, "列表页小加号-不感兴趣");
    }
}
