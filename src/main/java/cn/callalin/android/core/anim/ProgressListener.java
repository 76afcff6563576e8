/*
 * A single-method interface, so an anonymous class can implement it.
 */
package cn.callalin.android.core.anim;

/**
 * Told how far a loading animation has gone, from 0 to 1.
 */
public interface ProgressListener {
    void onProgress(float ratio);
}
