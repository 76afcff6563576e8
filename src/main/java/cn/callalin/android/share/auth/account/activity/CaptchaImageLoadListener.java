package cn.callalin.android.share.auth.account.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.callalin.android.share.Ids;

/**
 * Keeps the step-one captcha spinner in step with the image. Every callback except the first hides
 * it.
 */
class CaptchaImageLoadListener implements com.b.a.b.f.a_2 {
    final RestorePasswordActivity activity;

    CaptchaImageLoadListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imageUri, View view) {
        ((ImageView) view).setImageBitmap(null);
        activity.stepOneView.findViewById(Ids.captcha_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // Hides the spinner before showing the loaded bitmap.
        activity.stepOneView.findViewById(Ids.captcha_progress).setVisibility(View.GONE);
        ((ImageView) view).setImageBitmap(loadedImage);
    }

    @Override
    public void a(String imageUri, View view, com.b.a.b.a.b failReason) {
        // Hides the spinner only, which leaves the image view blank.
        activity.stepOneView.findViewById(Ids.captcha_progress).setVisibility(View.GONE);
    }

    @Override
    public void b(String imageUri, View view) {
        activity.stepOneView.findViewById(Ids.captcha_progress).setVisibility(View.GONE);
    }
}
