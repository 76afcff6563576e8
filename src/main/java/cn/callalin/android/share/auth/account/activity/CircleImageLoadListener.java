/*
 * Turns the chosen avatar bitmap into a circular drawable for the view the loader was given. It
 * uses the activity's resources, reached through AccountItemClickListener. The other load events
 * are ignored, so a failed load leaves the view's previous image.
 */
package cn.callalin.android.share.auth.account.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;

class CircleImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final AccountItemClickListener owner;

    CircleImageLoadListener(AccountItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(owner.activity.getResources(), loadedImage);
        // Half the intrinsic width as the radius: a 200 px square bitmap gets radius 100, a full
        // circle.
        roundedBitmapDrawable.setCornerRadius(roundedBitmapDrawable.getIntrinsicWidth() / 2);
        ((ImageView) view).setImageDrawable(roundedBitmapDrawable);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
