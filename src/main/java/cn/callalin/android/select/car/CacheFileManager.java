/*
 * Maps an image URL to a File under the app's folder on external storage, through one eagerly
 * created shared instance.
 */
package cn.callalin.android.select.car;

import android.os.Environment;

import cn.callalin.android.core.app.CoreContext;

import java.io.File;

/**
 * Where downloaded car images are kept on external storage. The file for a URL is the one that
 * LogoLoader reads back and measures, so a saved image is found again on the next load.
 */
public class CacheFileManager {
    private static final CacheFileManager instance = new CacheFileManager();

    public static CacheFileManager getInstance() {
        return instance;
    }

    public File getCacheFile(String url) {
        // The URL is appended as it stands, so each '/' in it becomes a directory level; no file
        // or folder is created here.
        return new File(Environment.getExternalStorageDirectory(),
                "/Android/data/" + CoreContext.getPackageName() + "/files/" + url);
    }
}
