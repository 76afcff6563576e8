/*
 * Caches the views of one inflated news row so getView looks them up once. The three title and
 * tool fields belong to switcher children 0, 1 and 2, and the images to the one-image and
 * three-image layouts.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.comment.view.ViewSwitcher;

class ViewHolder {
    ImageView rightImage;

    ImageView image1;

    ImageView image2;

    ImageView image3;

    TextView title0;

    TextView title1;

    TextView title2;

    ViewSwitcher switcher;

    View tool1;

    View tool2;

    View tool3;

    ImageView divider;

    final NewsListAdapter adapter;

    ViewHolder(NewsListAdapter adapter) {
        this.adapter = adapter;
    }
}
