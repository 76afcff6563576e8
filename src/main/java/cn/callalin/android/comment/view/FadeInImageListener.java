/*
 * Image-loading listener that plays a 500 ms fade-in only the first time each URI finishes
 * loading. It remembers seen URIs in one static list that all instances share.
 */
package cn.callalin.android.comment.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    /**
     * The list is synchronized for concurrent use, and contains scans every URI recorded so far.
     */
    static final List loadedUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (bitmap != null) {
            // The target view must be an ImageView, or this cast fails.
            ImageView imageView = (ImageView) view;
            // Fade in only the first time an image is shown
            boolean firstLoad = !loadedUrls.contains(imageUri);
            if (firstLoad) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                loadedUrls.add(imageUri);
            }
        }
    }
}
