/*
 * Runs on the handler's thread for each finished download. It caches the bitmap softly, calls the
 * callback, then has the loader write the raw bytes to disk.
 */
package cn.callalin.android.select.car.logo;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

class LogoResultHandler extends Handler
{
  final LogoLoader owner;

  LogoResultHandler(LogoLoader owner)
  {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg)
  {
    LogoTask task = (LogoTask)msg.obj;
    // A null bitmap is cached as an empty reference, which loadBitmap treats as a miss.
    LogoBitmapCache.put(task.url, new SoftReference(task.bitmap));
    if (task.callback != null)
      task.callback.onBitmapLoaded(task.url, task.bitmap);
    this.owner.saveToDisk(task.url, task.data);
  }
}
