/*
 * Mutable record carried from enqueue through the download thread to the result handler.
 */
package cn.callalin.android.select.car.logo;

import android.graphics.Bitmap;

class LogoTask
{
  String url;
  byte[] data;
  Bitmap bitmap;
  LogoCallback callback;
  final LogoLoader owner;

  LogoTask(LogoLoader owner)
  {
    this.owner = owner;
  }
}
