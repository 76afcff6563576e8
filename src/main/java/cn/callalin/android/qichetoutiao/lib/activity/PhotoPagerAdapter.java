/*
 * Pager adapter for the photo viewer, with one scalable image page per entry in the activity's
 * imageUrls array. Each page gets a tap listener. When the settings helper forbids image download,
 * http pages show a tap-to-load placeholder tagged "0", which PhotoTapListener loads on tap; other
 * paths load at once. Pages are added to and removed from the container directly, and no state is
 * saved.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.qichetoutiao.lib.R;
import cn.callalin.android.qichetoutiao.lib.view.ScaleView;

import com.nostra13.universalimageloader.core.ImageLoader;

class PhotoPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    final PhotoActivity activity;

    public PhotoPagerAdapter(PhotoActivity photoActivity) {
        activity = photoActivity;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps no saved state, and restoreState ignores whatever it is given.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.toutiao__item_pager_image_can_scale, container, false);
        assert imageLayout != null;
        ScaleView imageView = (ScaleView) imageLayout.findViewById(R.id.item_pager_image);
        String imageUrl = activity.imageUrls[position];
        // The listener holds this page's URL and view so that a tap on a placeholder loads exactly
        // this image.
        imageView.setOnViewTapListener(new PhotoTapListener(this, imageUrl, imageView));
        if (activity.settingsHelper.isImageDownloadAllowed()) {
            // When image loading is allowed, every URL, remote or local, goes to the image loader straight
            // away.
            ImageLoader.getInstance().displayImage(activity.imageUrls[position], imageView, activity.displayOptions);
        } else {
            // 网络图片先显示点击加载的占位图，点击后再加载
            if (imageUrl.startsWith("http")) {
                imageView.setImageResource(R.drawable.toutiao__click_loading);
                // Tag "0" marks the view as still showing the placeholder; PhotoTapListener only
                // loads an image when it sees this tag.
                imageView.setTag("0");
            } else {
                // Non-http paths still go to the image loader when loading is off, so only http(s) URLs get the
                // placeholder.
                ImageLoader.getInstance().displayImage(activity.imageUrls[position], imageView, activity.displayOptions);
            }
        }
        container.addView(imageLayout, 0);
        // downloadImage is called for every page that is built, whatever the download setting.
        activity.downloadImage(activity.imageUrls[position]);
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so plain equality matches a view to its
        // page.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        // The page count follows the length of imageUrls, so an empty array gives a pager with no
        // pages.
        return activity.imageUrls.length;
    }
}
