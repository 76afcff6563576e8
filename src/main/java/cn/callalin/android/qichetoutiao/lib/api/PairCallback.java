package cn.callalin.android.qichetoutiao.lib.api;

/**
 * One result per image, its URL and saved file, then a hook once the images are saved.
 */
public interface PairCallback {

    void onImagesSaved();

    void onResult(String originUrl, String localPath);
}
