package cn.callalin.android.share.auth.account.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;

/**
 * Draws into the ImageView captured at construction, not the view passed to the callback.
 */
class AvatarLoadListener implements com.b.a.b.f.a_2 {
    final AccountImageAdapter owner;
    final ImageView imageView;

    AvatarLoadListener(AccountImageAdapter owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    /**
     * The empty callbacks leave the default head in place.
     */
    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(owner.activity.getResources(), loadedImage);
        // A radius of half the intrinsic width makes a 100 px square a circle of radius 50.
        roundedBitmapDrawable.setCornerRadius(roundedBitmapDrawable.getIntrinsicWidth() / 2);
        imageView.setImageDrawable(roundedBitmapDrawable);
    }

    @Override
    public void a(String imageUri, View view, com.b.a.b.a.b failReason) {

    }

    @Override
    public void b(String imageUri, View view) {

    }
}
