/*
 * Rounds each avatar bitmap fetched for an AccountImageAdapter row and puts it into that row's
 * ImageView. Started, failed and cancelled loads do nothing, so the adapter's placeholder stays.
 */
package cn.callalin.android.share.auth.account.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;

class AvatarLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final AccountImageAdapter owner;
    /**
     * The view that was passed to the loader, kept here and used in place of the callback's view
     * argument.
     */
    final ImageView imageView;

    AvatarLoadListener(AccountImageAdapter owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(owner.activity.getResources(), loadedImage);
        // A radius of half the intrinsic width makes a square bitmap a circle. For example, 120 px
        // wide gives radius 60, and integer division makes 121 px give 60 as well.
        roundedBitmapDrawable.setCornerRadius(roundedBitmapDrawable.getIntrinsicWidth() / 2);
        imageView.setImageDrawable(roundedBitmapDrawable);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
