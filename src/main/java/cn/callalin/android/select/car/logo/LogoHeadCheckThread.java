/*
 * Sends a HEAD request for a logo path behind a fixed host and compares the reported
 * Content-Length with the cached file's size. When they differ it queues a fresh download on the
 * owning loader. Errors are only printed.
 */
package cn.callalin.android.select.car.logo;

import java.net.HttpURLConnection;
import java.net.URL;

class LogoHeadCheckThread extends Thread
{
  final LogoLoader owner;
  final String url;
  final float cachedFileSize;
  final LogoCallback callback;

  LogoHeadCheckThread(LogoLoader owner, String url, float cachedFileSize, LogoCallback callback)
  {
    this.owner = owner;
    this.url = url;
    this.cachedFileSize = cachedFileSize;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      HttpURLConnection connection = (HttpURLConnection)new URL("http://images.example" + this.url).openConnection();
      connection.setRequestMethod("HEAD");
      // Download again when the remote size differs from the cached file.
      float contentLength = connection.getContentLength();
      if (contentLength != this.cachedFileSize)
        this.owner.enqueue(this.url, this.callback);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
