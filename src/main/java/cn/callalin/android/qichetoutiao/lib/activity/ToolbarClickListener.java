/*
 * Click listener for one left toolbar entry. It opens the stored URL with a fixed title and then
 * sends a click event named by the left-toolbar prefix joined to this entry's label.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;

class ToolbarClickListener implements View.OnClickListener {
    final MainActivity activity;
    String label;
    String url;

    public ToolbarClickListener(MainActivity activity, String label, String url) {
        super();
        this.activity = activity;
        this.label = label;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        StringUtils.openUrl(this.activity, this.url, "汽车头条");
        NewsUtils.sendToutiaoClick(this.activity, "左侧工具栏-" + this.label);
    }
}
