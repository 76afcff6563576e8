package cn.callalin.android.select.car.logo;

import android.graphics.Bitmap;

/**
 * Receives a logo's url and its decoded bitmap, which may be null, after a download finishes.
 */
public abstract interface LogoCallback
{
  public abstract void onBitmapLoaded(String url, Bitmap bitmap);
}
