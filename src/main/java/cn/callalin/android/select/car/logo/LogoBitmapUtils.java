/*
 * Decodes bitmaps from files, streams or byte arrays, and returns null after printing any failure.
 * decodeFile goes through decodeStream at the default density, so it does no scaling.
 * decodeScaledBytes scales to the screen density and then narrows images wider than the screen.
 */
package cn.callalin.android.select.car.logo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import cn.callalin.android.core.utils.DisplayUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class LogoBitmapUtils
{
  public static Bitmap decodeFile(File file)
  {
    Bitmap bm = null;
    InputStream is = null;
    // A missing file returns null without opening a stream.
    if (file.exists())
      try {
        is = new FileInputStream(file);
        bm = decodeStream(is);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        DisplayUtils.closeQuietly(is);
      }
    return bm;
  }

  public static Bitmap decodeStream(InputStream is)
  {
    Bitmap bm = null;
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Source, target and screen densities are all 160 dpi, so the decoded pixels match the
      // image's own size.
      options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
      options.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
      options.inScreenDensity = DisplayMetrics.DENSITY_DEFAULT;
      bm = BitmapFactory.decodeStream(is, null, options);
    } catch (Throwable e) {
      e.printStackTrace();
      System.gc();
    }
    return bm;
  }

  public static Bitmap decodeScaledBytes(byte[] data, int width, int height) {
    Bitmap bitmap = null;
    if (data != null)
      try {
        DisplayMetrics dm = DisplayUtils.getDisplayMetrics();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        // Decoding from 160 dpi to the device dpi scales pixels; on a 320 dpi screen a 50px-wide
        // image decodes 100px wide.
        opts.inTargetDensity = dm.densityDpi;
        opts.inScreenDensity = dm.densityDpi;
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);

        // Shrink images wider than the screen minus a 40px margin.
        int newWidth = dm.widthPixels - 40;
        if ((bitmap.getWidth() <= 0) || (bitmap.getHeight() <= 0)) {
          return null;
        }
        if (bitmap.getWidth() > newWidth) {
          Matrix matrix = new Matrix();
          // On a 720px-wide screen newWidth is 680, so a 1000px-wide bitmap gets scale 0.68 in
          // both axes and becomes 680px wide.
          float scale = newWidth * 1.0F / bitmap.getWidth();
          matrix.postScale(scale, scale);
          bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    return bitmap;
  }
}
