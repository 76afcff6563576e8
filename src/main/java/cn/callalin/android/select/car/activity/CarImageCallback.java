package cn.callalin.android.select.car.activity;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.select.car.logo.LogoCallback;

/**
 * Applies a loaded bitmap to the ImageView tagged with the logo URL. If no attached view carries
 * that tag, for example because the row scrolled away, the bitmap is not shown.
 */
class CarImageCallback implements LogoCallback {
    final CarListAdapter adapter;

    CarImageCallback(CarListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapLoaded(String url, Bitmap bitmap) {
        ImageView iView = (ImageView) adapter.listView.findViewWithTag(url);
        if (iView != null && bitmap != null) {
            ViewGroup.LayoutParams param = iView.getLayoutParams();
            param.width = StringUtils.dip2px(60);
            param.height = StringUtils.dip2px(40);
            iView.setLayoutParams(param);
            iView.setImageBitmap(bitmap);
        }
    }
}
