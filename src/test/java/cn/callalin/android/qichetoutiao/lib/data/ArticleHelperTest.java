/*
 * Robolectric tests check how article pages are shown. They cover whether ArticleHelper lets
 * images download under each UserConfig image mode and network type, which theme CSS is copied for
 * night mode and text size, and which theme SkinManager gives per skin type. They also cover how
 * ArticleStorage.buildImageHtml rewrites one saved image tag. setUp binds CoreContext to the
 * test's application before any of these run.
 */
package cn.callalin.android.qichetoutiao.lib.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.DisplayUtils;
import cn.callalin.android.qichetoutiao.lib.ImageDownloadPolicy;
import cn.callalin.android.qichetoutiao.lib.StyleRes;
import cn.callalin.android.qichetoutiao.lib.TextSize;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.skin.SkinManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ArticleHelperTest {

    @Before
    public void setUp() {
        CoreContext.init(RuntimeEnvironment.getApplication());
    }

    private static void network(int type) {
        // Each call replaces the active network with a connected one of the given type, so later
        // checks see only the latest.
        ConnectivityManager cm = (ConnectivityManager) CoreContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void imagesLoadAsTheImageModeAllowsOnTheNetwork() {
        ArticleHelper helper = new ArticleHelper();
        network(ConnectivityManager.TYPE_MOBILE);
        // No image mode has been set yet in this test, and a mobile network is allowed.
        assertTrue(helper.isImageDownloadAllowed());
        UserConfig.setDetailsImageShowMode(ImageDownloadPolicy.WIFI.ordinal());
        // WIFI mode refuses a mobile network and allows Wi-Fi; NON below refuses even on Wi-Fi.
        assertFalse(helper.isImageDownloadAllowed());
        network(ConnectivityManager.TYPE_WIFI);
        assertTrue(helper.isImageDownloadAllowed());
        UserConfig.setDetailsImageShowMode(ImageDownloadPolicy.NON.ordinal());
        assertFalse(helper.isImageDownloadAllowed());
    }

    @Test
    public void nightModeAndTextSizePickThePageStyleAndTheme() throws Exception {
        Context context = CoreContext.getApplication();
        // Default assets are put in place before the themed CSS is written over css/default.css.
        ArticleStorage.copyDefaultAssets(context);
        UserConfig.setDetailsNightMode(true);
        UserConfig.setDetailsTextSize(TextSize.BIG.ordinal());
        ArticleHelper helper = new ArticleHelper();
        // Night mode on and BIG text select the name whose asset, css/night-big.css, must end up
        // as css/default.css under the article root.
        helper.copyCssFromAssets(context, helper.getThemeCssName(UserConfig.getDetailsNightMode(), UserConfig.getDetailsTextSize()));
        ByteArrayOutputStream asset = new ByteArrayOutputStream();
        DisplayUtils.copy(context.getAssets().open("css/night-big.css"), asset);
        // Both sides are trimmed, so only leading or trailing whitespace may differ.
        assertEquals(asset.toString("UTF-8").trim(),
                DisplayUtils.readText(new File(ArticleStorage.getArticleRootDir() + "css/default.css")).trim());

        SkinManager skin = SkinManager.getInstance(Robolectric.buildActivity(Activity.class).get());
        // Skin type 1 gives the night theme, 2 the day theme.
        skin.setSkinType(1);
        assertEquals(StyleRes.app_theme_night, skin.getThemeResId());
        skin.setSkinType(2);
        assertEquals(StyleRes.app_theme_day, skin.getThemeResId());
    }

    @Test
    public void aSavedImageReplacesOnlyItsOwnTag() {
        String page = "<p><img src=\"loading.png\" data-src=\"http://i/1.png\" width=\"100%\" onclick=\"\" /></p>"
                + "<p><img src=\"loading.png\" data-src=\"http://i/2.png\" /></p>";
        String saved = ArticleStorage.buildImageHtml(page, "images/1.jpg", "http://i/1.png");
        // Only the tag whose data-src matches is rewritten: src becomes the unquoted local path,
        // data-src and onclick go, width stays, and a double space is left before the close.
        assertTrue(saved.startsWith("<p><img src=images/1.jpg width=\"100%\"  /></p>"));
        assertTrue(saved.endsWith("data-src=\"http://i/2.png\" /></p>"));
        // A tag without the width...onclick attributes cannot be rewritten: the page stays whole.
        assertEquals(saved, ArticleStorage.buildImageHtml(saved, "images/2.jpg", "http://i/2.png"));
    }
}
