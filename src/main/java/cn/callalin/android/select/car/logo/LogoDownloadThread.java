package cn.callalin.android.select.car.logo;

import android.os.Message;

/**
 * Worker that drains the loader's queue, downloads and decodes each logo, and posts the task to
 * the result handler.
 */
class LogoDownloadThread extends Thread
{
  final LogoLoader owner;

  LogoDownloadThread(LogoLoader owner)
  {
    this.owner = owner;
  }

  @Override
  public void run()
  {
    while (this.owner.running)
    {
      while (this.owner.queue.size() > 0)
      {
        try
        {
          // Only this thread removes, so the size seen above can only have grown by now.
          LogoTask task;
          synchronized (this.owner.loaderThread) {
            task = (LogoTask)this.owner.queue.remove(0);
          }
          String url = task.url;
          // Relative paths are joined to the image host. Full URLs are fetched as given.
          if (!task.url.startsWith("http")) {
        	  url = "http://images.example" + task.url;
          }
          byte[] data = LogoHttpClient.fetchBytes(url, null, 1);
          // If fetching or decoding one task fails, the error is logged and the loop moves on to
          // the next task.
          task.bitmap = LogoBitmapUtils.decodeScaledBytes(data, 80, 80);

          task.data = data;
          Message msg = this.owner.handler.obtainMessage(0, task);
          this.owner.handler.sendMessage(msg);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // Checked again so that a cancel during the drain does not park the thread in wait.
      if (!this.owner.running)
        break;
      // Sleep until new tasks are queued or the loader is cancelled. The queue is checked under
      // the lock that enqueue notifies on, so a task queued after the drain still wakes the thread.
      synchronized (this.owner.loaderThread) {
        try {
          if (this.owner.running && this.owner.queue.isEmpty())
            this.owner.loaderThread.wait();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
