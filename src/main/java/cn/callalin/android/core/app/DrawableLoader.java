package cn.callalin.android.core.app;

import android.graphics.drawable.Drawable;

/**
 * Maps a path to a Drawable; DrawableCache implements it over app assets.
 */
public abstract interface DrawableLoader {
    public abstract Drawable load(String path);
}
