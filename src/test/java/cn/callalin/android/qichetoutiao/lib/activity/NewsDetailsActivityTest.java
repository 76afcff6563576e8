/*
 * Robolectric tests for the article detail screen: loading from the server, from the cache and
 * offline, reloading, the tool bar, the comment block, opening from a push notification, and the
 * photo viewer's zoom. setUp fills the static app and server fields and resets shared state;
 * CommentSettingActivityTest reuses both. The helpers open, page, css and pageCss read what the
 * screen writes under ArticleStorage, so the tests check the files on disk as well as the views.
 * Work runs on background threads and on a paused main looper, so the tests poll with await or
 * advance the looper themselves.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import static cn.callalin.android.comment.api.CommentApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Matrix;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.utils.DisplayUtils;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.api.ArticleApiTest;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.AppConfig;
import cn.callalin.android.qichetoutiao.lib.ImageDownloadPolicy;
import cn.callalin.android.qichetoutiao.lib.view.CommentItemView;
import cn.callalin.android.qichetoutiao.lib.view.CommentViewInArticleDetails;
import cn.callalin.android.qichetoutiao.lib.view.MyScrollView;
import cn.callalin.android.qichetoutiao.lib.view.ScaleView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.tencent.android.tpush.XGPushManager;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest {
    /**
     * Set by every setUp. Helpers here and in CommentSettingActivityTest use it for intents and
     * system services.
     */
    static Application app;
    /**
     * Started anew in every setUp. refuse and failWith switch how it answers requests.
     */
    static StandInServer server;

    @Before
    public void setUp() throws Exception {
        // the comment block's spinner turns forever: frames run only as the test lets time pass
        ShadowChoreographer.setPaused(true);
        // Clears the database so a liked flag or cached article from an earlier test cannot leak
        // in.
        ArticleApiTest.resetDao();
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        // Resets the server switches, because a test such as the failed-load one leaves
        // failWith(500) behind. failWith(0) restores normal answers.
        server.refuse(false);
        server.failWith(0);
        // Wi-Fi is connected by default, so image downloads that depend on the network mode are
        // allowed.
        network(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * A negative type leaves no active network. Any other value installs a connected network of
     * that type.
     */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Opens the article as a list row does, and waits for its page to be loaded. */
    static NewsDetailsActivity open(long id) throws Exception {
        // Passes the extras a list row would pass. The comment count of 3 is what the badge shows
        // before any post.
        return open(new Intent(app, NewsDetailsActivity.class).putExtra("qc_extra_article_id", id)
                .putExtra("qc_extra_comment_count", 3), id);
    }

    static NewsDetailsActivity open(Intent intent, long id) throws Exception {
        NewsDetailsActivity a = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        // Waits until the WebView loads the local pages/<id>/index.html, which means the article
        // was fetched or read from the cache and written to disk.
        await(() -> url(a).endsWith("pages/" + id + "/index.html"));
        return a;
    }

    static String url(NewsDetailsActivity a) {
        // String.valueOf turns a null last URL into "null", so endsWith and startsWith checks can
        // poll safely before anything has loaded.
        return String.valueOf(shadowOf(a.webView).getLastLoadedUrl());
    }

    static String page(long id) throws Exception {
        return DisplayUtils.readText(new File(ArticleStorage.getArticleDir("pages/" + id) + "/index.html"));
    }

    /** The page finishes loading: images are fetched into it as the image mode allows. */
    static void finish(NewsDetailsActivity a) {
        // Calls the client's onPageFinished by hand as a real page load would. It then runs 300 ms
        // of main-looper work so that the image fetching the callback starts can begin.
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, url(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static String css(String name) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DisplayUtils.copy(app.getAssets().open("css/" + name + ".css"), out);
        // Trimmed so a trailing newline in the asset does not fail the equality check against
        // pageCss.
        return out.toString("UTF-8").trim();
    }

    static String pageCss() throws Exception {
        return DisplayUtils.readText(new File(ArticleStorage.getArticleRootDir() + "css/default.css")).trim();
    }

    @Test
    public void articlePageShowsTheArticleItsImagesAndTools() throws Exception {
        NewsDetailsActivity a = open(112);
        assertEquals("新款紧凑型SUV正式上市 售价12.98万起", ((TextView) a.findViewById(ViewIds.news_details_title)).getText().toString());
        assertEquals("3", a.commentBadge.getText().toString());
        assertTrue(page(112).contains("../../css/default.css"));
        finish(a);
        // Splitting on "src=images/" gives four pieces once three image tags point at local files.
        await(() -> page(112).split("src=images/").length == 4);
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.news_details_scrollview).getVisibility());
        // After the page finishes, the last URL is a javascript: call the screen runs in the page,
        // no longer the file URL.
        assertTrue(url(a).startsWith("javascript:"));

        View like = a.findViewById(ViewIds.news_tool_bar_like);
        like.performClick();
        assertTrue(QicheDao.getInstance().isArticleLiked(112));
        like.performClick();
        assertFalse(QicheDao.getInstance().isArticleLiked(112));

        a.findViewById(ViewIds.news_tool_bar_more).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(ViewIds.news_setting_radio_group)).check(ViewIds.news_setting_rb_big);
        assertEquals(css("day-big"), pageCss());
        a.findViewById(ViewIds.news_tool_bar_more).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(ViewIds.news_setting_cb_day_night)).setChecked(true);
        assertEquals(css("night-big"), pageCss());
        assertTrue(UserConfig.getDetailsNightMode());

        a.findViewById(ViewIds.new_details_btn_open_source).performClick();
        Intent source = shadowOf(a).getNextStartedActivity();
        assertEquals(HTML5WebView.class.getName(), source.getComponent().getClassName());
        assertEquals("http://news.example/a/112.html", source.getStringExtra("baseURL"));

        // a left swipe over the article opens its comments
        MyScrollView scroll = (MyScrollView) a.findViewById(ViewIds.news_details_scrollview);
        // A swipe that goes down at x 400 and up at x 100 100 ms later: 300 px to the left with 10
        // px of vertical drift. The down goes through interception and the up goes to
        // onTouchEvent, as a parent scroll view receives them.
        long t = SystemClock.uptimeMillis();
        scroll.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        scroll.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 310, 0));
        Intent comments = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(112L, comments.getLongExtra("qc_extra_article_id", 0));
    }

    @Test
    public void aFailedOrOfflineLoadOffersReloadWhichLoadsTheArticle() throws Exception {
        // The server answers with 500, so the load fails and the reload button appears.
        server.failWith(500);
        NewsDetailsActivity a = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent(app, NewsDetailsActivity.class).putExtra("qc_extra_article_id", 110L)).setup().get();
        await(() -> a.reloadButton.getVisibility() == View.VISIBLE);
        server.failWith(0);
        // The server works again but no network is active. The reload hides the button at once,
        // then shows it again because it cannot load.
        network(-1);
        a.reloadButton.performClick();
        assertEquals(View.GONE, a.reloadButton.getVisibility());
        await(() -> a.reloadButton.getVisibility() == View.VISIBLE);
        network(ConnectivityManager.TYPE_WIFI);
        a.reloadButton.performClick();
        await(() -> url(a).endsWith("pages/110/index.html"));
    }

    @Test
    public void aReadArticleOpensOfflineFromTheCacheWithImagesOnlyAsTheModeAllows() throws Exception {
        // A first load with Wi-Fi caches article 111, and that screen is then closed.
        open(111).finish();
        network(-1);
        // Offline, with images allowed only on Wi-Fi, the cached page must open with its text but
        // fetch no images.
        UserConfig.setDetailsImageShowMode(ImageDownloadPolicy.WIFI.ordinal());
        NewsDetailsActivity a = open(111);
        assertEquals("七座中型SUV首发亮相 提供混动版本", ((TextView) a.findViewById(ViewIds.news_details_title)).getText().toString());
        finish(a);
        // The assertion checks that no images arrive, so there is no condition to poll. The sleep
        // gives any image work time to run before the page is read.
        Thread.sleep(500);
        assertFalse(page(111).contains("src=images/"));
    }

    @Test
    public void pushNotificationTapOpensItsArticle() throws Exception {
        AppConfig.screenDensity = 0; // a fresh process: no MainActivity has run
        // The data field is itself a JSON string, escaped inside the message, and it carries the
        // article id 109 as a string.
        XGPushManager.pushTextMessage(app, "push", "{\"message\":\"m\",\"title\":\"t\","
                + "\"showAction\":\"cn.callalin.android.qichetoutiao.news\",\"data\":\"{\\\"articleId\\\":\\\"109\\\"}\"}");
        // Runs the main looper so the push handler posts its notification.
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        n.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        // The tap intent is resolved through the package manager, which checks that the intent it
        // sends leads to the detail screen.
        assertEquals(NewsDetailsActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        NewsDetailsActivity a = open(tap, 109);
        // the page's height, reported in CSS pixels, sizes the WebView
        ((NewsDetailsActivity.JavaScriptInterface) shadowOf(a.webView).getJavascriptInterface("HTMLOUT")).getContentHeight("300");
        await(() -> a.webView.getLayoutParams().height == 300);
    }

    @Test
    public void commentsShowUnderTheArticleAndAWrittenOneIsPosted() throws Exception {
        NewsDetailsActivity a = open(112);
        CommentViewInArticleDetails block = (CommentViewInArticleDetails) a.findViewById(ViewIds.news_details_comment);
        // The block under the article shows two comment rows of article 112.
        await(() -> count(block) == 2);
        block.getButtonAll().performClick();
        assertEquals(CommentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(ViewIds.news_tool_bar_write_comment).performClick();
        assertEquals(View.VISIBLE, a.inputView.getVisibility());
        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown asynchronously after the input view appears.
        await(() -> shadowOf(keyboard).isSoftInputVisible());
        a.findViewById(ViewIds.news_details_btn_send_comment).performClick();
        await(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        a.commentEditText.setText("值得一看");
        a.findViewById(ViewIds.news_details_btn_send_comment).performClick();
        // The post raises the badge from 3 to 4 and hides the input view. The block then grows to
        // three rows.
        await(() -> "4".equals(a.commentBadge.getText().toString()));
        assertEquals(View.GONE, a.inputView.getVisibility());
        await(() -> count(block) == 3);
        // A second post is sent without reopening the input view, and the badge goes to 5.
        a.commentEditText.setText("再看一遍");
        a.findViewById(ViewIds.news_details_btn_send_comment).performClick();
        await(() -> "5".equals(a.commentBadge.getText().toString()));
    }

    /** The comment rows a view holds. */
    static int count(View v) {
        // Counts v itself if it is a CommentItemView, then adds the counts of all its descendants.
        int n = v instanceof CommentItemView ? 1 : 0;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += count(((android.view.ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    @Test
    public void aTappedImageOpensThePhotoViewerThereWithCounterAndZoom() throws Exception {
        NewsDetailsActivity a = open(112);
        finish(a);
        await(() -> page(112).split("src=images/").length == 4);
        StringBuilder all = new StringBuilder();
        String[] parts = page(112).split("src=");
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].startsWith("images/")) all.append("file://").append(ArticleStorage.getArticleDir("pages/112")).append('/')
                    .append(parts[i], 0, parts[i].indexOf(' ')).append(',');
        }
        // split drops the trailing empty piece, so index 1 is the second of the three images.
        String second = all.toString().split(",")[1];
        ((NewsDetailsActivity.JavascriptInterfaceClickImage) shadowOf(a.webView).getJavascriptInterface("OPENIMAGE"))
                .openImage(all.toString(), second, true);
        PhotoActivity p = Robolectric.buildActivity(PhotoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The counter is 1-based: the second image shows 2 of 3.
        assertEquals("2", ((TextView) p.findViewById(ViewIds.school_picture_tv_photo_current_count)).getText().toString());
        assertEquals("3", ((TextView) p.findViewById(ViewIds.school_picture_tv_photo_total_count)).getText().toString());
        ViewPager pager = (ViewPager) p.findViewById(ViewIds.school_picture_vp_photo);
        pager.setCurrentItem(2, false);
        assertEquals("3", ((TextView) p.findViewById(ViewIds.school_picture_tv_photo_current_count)).getText().toString());
        // Lets the pager lay out and begin loading the new page's image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ScaleView image = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) image = (ScaleView) pager.getChildAt(i).findViewById(ViewIds.item_pager_image);
        }
        // Copied to a local variable the lambdas below can capture.
        ScaleView shown = image;
        await(() -> shown.getDrawable() != null);
        // The scale the image has when fitted is the baseline that the zoom ratios below are
        // measured against.
        float fitted = scale(shown);
        long t = SystemClock.uptimeMillis();
        // Two taps at the same point, with downs at t and t+100 and ups 50 ms after each, form a
        // double tap. It is expected to zoom to 1.75 times the fitted scale.
        for (int i = 0; i < 2; i++) {
            shown.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_DOWN, 100, 100, 0));
            shown.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        await(() -> Math.abs(scale(shown) / fitted - 1.75f) < 0.01f);
        // two fingers spread from 200 to 300 px apart: once the pinch is under way at 250, it zooms
        // on by 300 / 250
        pinch(shown, t + 1000, 50, 250);
        // 1.75 × 1.2 = 2.1 times the fitted scale, within 0.02.
        assertEquals(1.75f * 1.2f, scale(shown) / fitted, 0.02f);
    }

    /**
     * Reads only the X scale from the image matrix.
     */
    static float scale(ScaleView v) {
        float[] values = new float[9];
        v.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Sends five events 20 ms apart at y 200: pointer 0 down, pointer 1 down, two moves, then
     * pointer 1 up. With left 50 and right 250 the fingers are 200, 200, 250, 300 and 300 px
     * apart.
     */
    static void pinch(View v, long t, int left, int right) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].y = 200;
        }
        int[][] steps = {{left, right}, {left, right}, {left - 25, right + 25}, {left - 50, right + 50}, {left - 50, right + 50}};
        // POINTER_DOWN and POINTER_UP carry the index of the changing pointer, here 1, shifted
        // into the action.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)};
        for (int s = 0; s < steps.length; s++) {
            at[0].x = steps[s][0];
            at[1].x = steps[s][1];
            // The first event reports one pointer, so only pointer 0 is down. Every later event
            // reports both.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * s, actions[s], s == 0 ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
