/*
 * Fades an image in over 500 ms the first time its URI finishes loading, and shows it plainly
 * afterwards. The list of seen URIs is static and synchronized, shared by every instance, so a URI
 * faded once is not faded again anywhere in the process.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 为图片设置淡入动画
 */
class FadeImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    static final List shownUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // A failed or empty load brings no bitmap; the URI is then not recorded, so a later
        // successful load still fades.
        if (bitmap != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !shownUrls.contains(imageUri);
            if (firstDisplay) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                shownUrls.add(imageUri);
            }
        }
    }
}
