/*
 * Process-wide static map from logo url to soft references, whose bitmaps the collector may clear,
 * so readers must check the referent. The map is not synchronized.
 */
package cn.callalin.android.select.car.logo;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class LogoBitmapCache
{
  private static HashMap cache = new HashMap();

  public static SoftReference get(String key) {
    return (SoftReference)cache.get(key);
  }
  public static void put(String key, SoftReference reference) {
    cache.put(key, reference);
  }
  public static void remove(String key) {
    cache.remove(key);
  }
}
