/*
 * Tap handler for a photo page. If the tapped view carries the placeholder tag "0", it loads the
 * page's image with the activity's display options; otherwise a tap does nothing.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.view.OnViewTapListener;
import cn.callalin.android.qichetoutiao.lib.view.ScaleView;

import com.nostra13.universalimageloader.core.ImageLoader;

class PhotoTapListener implements OnViewTapListener {
    final PhotoPagerAdapter adapter;
    final String imageUrl;
    final ScaleView imageView;

    PhotoTapListener(PhotoPagerAdapter adapter, String imageUrl, ScaleView imageView) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Only the tag "0" set by PhotoPagerAdapter for held-back http images triggers a load; a
        // null tag or any other value is ignored.
        if ("0".equals(view.getTag())) {
            ImageLoader.getInstance().displayImage(imageUrl, imageView, adapter.activity.displayOptions);
        }
    }
}
