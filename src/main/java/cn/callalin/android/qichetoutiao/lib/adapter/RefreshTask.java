/*
 * Applies one batch of articles to a NewsListAdapter when run. It optionally clears the list, adds
 * the entries not already present at the tail or the head, redraws, and unless silent shows a tip
 * through the host fragment based on how many entries were added.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import java.util.List;

class RefreshTask implements Runnable {
    final NewsListAdapter adapter;
    final boolean refresh;
    final List newItems;
    final boolean loadMore;
    final boolean silent;

    RefreshTask(NewsListAdapter adapter, boolean refresh, List newItems, boolean loadMore, boolean silent) {
        this.adapter = adapter;
        this.refresh = refresh;
        this.newItems = newItems;
        this.loadMore = loadMore;
        this.silent = silent;
    }

    @Override
    public void run() {
        // After clearing, oldDataSize below is 0, so the whole batch is appended and counted as
        // new.
        if (refresh) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }

        int count = 0;
        int oldDataSize = adapter.items.size();
        if (oldDataSize <= 0) { // 如果原来没有数据直接加在列表最后
            adapter.appendItems(newItems);
        } else {
            if (loadMore) { // 前插(头部)加数据
                adapter.prependItems(newItems);
            } else {
                adapter.appendItems(newItems);
            }
        }
        adapter.notifyDataSetChanged();

        int newDataSize = adapter.items.size();
        if (!silent) {
            // Duplicates are not added, so count is the real growth. Example: 10 rows, loadMore, a
            // batch of 5 with 2 already present: 3 are prepended and the tip reports 3. If all 5
            // were present, count is 0 and the no-new-articles tip shows. A positive count without
            // loadMore shows no tip.
            count = newDataSize - oldDataSize;
            if (count > 0) {
                if (loadMore) {
                    adapter.host.showTip("为您更新" + count + "篇文章");
                }
            } else {
                if (loadMore) {
                    adapter.host.showTip("休息一会吧，暂时没有新的啦！");
                } else {
                    adapter.host.showTip("没有更多啦！不要再滑我了，我要着火了。");
                }
            }
        }
    }
}
