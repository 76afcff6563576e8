/*
 * Drives the captcha image and its captcha_progress spinner in step one of
 * RestorePasswordActivity. When a load starts, the old image is cleared and the spinner shown. The
 * spinner is hidden on completion, failure or cancel, and the new bitmap is shown only on success.
 */
package cn.callalin.android.share.auth.account.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.callalin.android.qichetoutiao.lib.ViewIds;

class CaptchaImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final RestorePasswordActivity activity;

    CaptchaImageLoadListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((ImageView) view).setImageBitmap(null);
        // The spinner is looked up from stepOneView on each call, so that view must exist before
        // loading starts; the loader must also be given an ImageView for the casts.
        activity.stepOneView.findViewById(ViewIds.captcha_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.stepOneView.findViewById(ViewIds.captcha_progress).setVisibility(View.GONE);
        ((ImageView) view).setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // After a failure the image stays empty, as it was cleared when loading started.
        activity.stepOneView.findViewById(ViewIds.captcha_progress).setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.stepOneView.findViewById(ViewIds.captcha_progress).setVisibility(View.GONE);
    }
}
