package cn.callalin.android.select.car.logo;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.DisplayUtils;
import cn.callalin.android.select.car.CacheFileManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Loads logos from the memory cache, then the on-disk copy, then a background download. One loader
 * thread serves the queue until cancel is called.
 */
public class LogoLoader {
	boolean running = true;
	Thread loaderThread = new LogoDownloadThread(this);
	Handler handler = new LogoResultHandler(this);
	ArrayList queue = new ArrayList();

	/**
	 * The download thread starts here, so each instance owns one running thread.
	 */
	public LogoLoader() {
		this.loaderThread.start();
	}

	/**
	 * Returns the byte length of the on-disk copy, or 0 when there is no SD card. A missing file
	 * also gives 0.
	 */
	private float getCachedFileSize(String url) {
		if (!DisplayUtils.isSdCardAvailable()) {
			return 0.0F;
		}

		File imageFile = new File(Environment.getExternalStorageDirectory(),
				"/Android/data/" + CoreContext.getPackageName() + "/files/" + url);

		return imageFile.length();
	}

	void saveToDisk(String url, byte[] data) {
		// A failed download has no data, and the copy already on disk is kept.
		if (!DisplayUtils.isSdCardAvailable() || data == null)
			return;

		File imageFile = CacheFileManager.getInstance().getCacheFile(url);
		FileOutputStream out = null;
		try {
			if (!imageFile.exists()) {
				imageFile.getParentFile().mkdirs();
				imageFile.createNewFile();
			}

			out = new FileOutputStream(imageFile);
			DisplayUtils.copy(new ByteArrayInputStream(data), out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DisplayUtils.closeQuietly(out);
		}
	}

	private void checkRemoteChanged(String url, LogoCallback callback, float cachedFileSize) {
		new LogoHeadCheckThread(this, url, cachedFileSize, callback).start();
	}

	private Bitmap loadFromDisk(String url) {
		if (!DisplayUtils.isSdCardAvailable()) {
			return null;
		}

		File imageFile = new File(Environment.getExternalStorageDirectory(),
				"/Android/data/" + CoreContext.getPackageName() + "/files/" + url);

		return LogoBitmapUtils.decodeFile(imageFile);
	}

	/**
	 * Wakes the loader thread, which waits on its own monitor whenever the queue is empty. That
	 * monitor also guards the queue, which this thread, head checks and the loader thread share.
	 */
	final void enqueue(String url, LogoCallback callback) {
		LogoTask task = new LogoTask(this);
		task.url = url;
		task.callback = callback;

		synchronized (this.loaderThread) {
			this.queue.add(task);
			this.loaderThread.notify();
		}
	}

	/**
	 * Returns a cached bitmap at once, or null while the download runs. The callback later gets
	 * the result on the handler's thread.
	 */
	public Bitmap loadBitmap(String url, LogoCallback callback) {
		SoftReference ref = LogoBitmapCache.get(url);
		Bitmap bitmap = null;
		if (ref != null) {
			bitmap = (Bitmap) ref.get();
			// A cleared soft reference is dropped so the map does not keep dead entries.
			if (bitmap == null)
				LogoBitmapCache.remove(url);
		}
		if (bitmap == null) {
			bitmap = loadFromDisk(url);
		}
		if (bitmap == null) {
			this.enqueue(url, callback);
		} else {
			// A cached copy exists; refresh it in the background if the remote file changed.
			checkRemoteChanged(url, callback, getCachedFileSize(url));
		}
		return bitmap;
	}

	public void cancel() {
		// The flag is cleared before notifying, so the woken thread sees it and leaves its loop.
		this.running = false;
		synchronized (this.loaderThread) {
			this.loaderThread.notifyAll();
		}
	}
}
