/*
 * Loads images from the app's assets as drawables scaled to the screen, and keeps them in a map of
 * weak references keyed by asset path. load checks the map first, dropping entries whose drawable
 * has been collected, and only on a miss decodes the asset and stores the result. Because the
 * references are weak, a drawable stays cached only while something else still holds it.
 */
package cn.callalin.android.core.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import cn.callalin.android.core.utils.DisplayUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DrawableCache
        implements DrawableLoader {
    /**
     * Maps asset path to a weak reference; entries whose drawable was collected are removed only
     * when looked up.
     */
    private Map<String, WeakReference<Drawable>> drawableCache = new HashMap();
    private Context context;

    public DrawableCache(Context context) {
        this.context = context;
    }

    private Drawable loadDrawable(String assetPath, Map<String, WeakReference<Drawable>> drawableCache) {
        Drawable drawable = getCachedDrawable(drawableCache, assetPath);
        if (drawable != null) {
            return drawable;
        }
        InputStream is = null;
        try {
            DisplayMetrics dm = DisplayUtils.getDisplayMetrics();
            is = this.context.getAssets().open(assetPath);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // The asset is treated as 160 dpi, so decoding scales it by densityDpi/160: a
            // 100-pixel-wide asset becomes 200 pixels on a 320-dpi screen.
            opt.inDensity = DisplayMetrics.DENSITY_DEFAULT;
            opt.inTargetDensity = dm.densityDpi;
            opt.inScreenDensity = dm.densityDpi;
            Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
            // A failed or empty decode returns null without caching, and the finally block still
            // closes the stream.
            if ((bmp == null) || (bmp.getWidth() <= 0) || (bmp.getHeight() <= 0)) {
                return null;
            }
            // Scale images wider than the screen (minus a margin) down to fit.
            int maxWidth = dm.widthPixels - 40;
            if (bmp.getWidth() > maxWidth) {
                Matrix matrix = new Matrix();
                // Example: on a screen 720 pixels wide maxWidth is 680, so a 1000x500 bitmap
                // scales by 0.68 to 680x340, keeping its aspect ratio.
                float widthRatio = maxWidth * 1.0F / bmp.getWidth();
                matrix.postScale(widthRatio, widthRatio);
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            }
            drawable = new BitmapDrawable(bmp);
            drawableCache.put(assetPath, new WeakReference(drawable));
        } catch (Exception e) {
            // Any error, such as a missing asset, is printed and null returned, since drawable is
            // still unset.
            e.printStackTrace();
        } finally {
            DisplayUtils.closeQuietly(is);
        }
        return drawable;
    }

    private Drawable getCachedDrawable(Map<String, WeakReference<Drawable>> drawableCache, String assetPath) {
        WeakReference<Drawable> reference = drawableCache.get(assetPath);
        if (reference != null) {
            Drawable drawable = reference.get();
            if (drawable == null) {
                drawableCache.remove(assetPath);
            } else {
                return drawable;
            }
        }
        return null;
    }

    @Override
    public Drawable load(String filePath) {
        return loadDrawable(filePath, this.drawableCache);
    }
}
