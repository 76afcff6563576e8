/*
 * Robolectric tests that drive the comments screen into its replies screen, then the settings
 * screen through cache clearing, text size, image mode, night mode, feedback, app list, update and
 * about. Each test starts from the same state NewsDetailsActivityTest sets up: a fresh database, a
 * running server and an active Wi-Fi network. Loading and posting run asynchronously, so every
 * step that waits on them polls with await. Each setting is checked in three places: the label on
 * the screen, the value stored in UserConfig, and the stylesheet file rewritten for the article
 * pages.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import static cn.callalin.android.comment.api.CommentApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.feedback.FeedbackActivity;
import cn.callalin.android.feedback.FeedbackConfig;
import cn.callalin.android.qichetoutiao.lib.ImageDownloadPolicy;
import cn.callalin.android.qichetoutiao.lib.StyleRes;
import cn.callalin.android.qichetoutiao.lib.TextSize;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.skin.SkinManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J9 and the way to J10 from the comments screen; J14 settings and J16 about. */
@RunWith(RobolectricTestRunner.class)
public class CommentSettingActivityTest {

    /**
     * Reuses the detail tests' setup so this class gets the paused choreographer, the reset DAO,
     * the server and Wi-Fi, and so that NewsDetailsActivityTest.app is set before it is used
     * below.
     */
    @Before
    public void setUp() throws Exception {
        new NewsDetailsActivityTest().setUp();
    }

    /**
     * Depth-first search that checks v itself before its children, in child order, and returns the
     * first view of the given type, or null if there is none. The instanceof test sits in the loop
     * condition, so a leaf view ends the loop at once.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void commentsScreenListsPostsAndOpensReplies() throws Exception {
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, new Intent(NewsDetailsActivityTest.app,
                CommentActivity.class).putExtra("qc_extra_article_id", 112L)).setup().get();
        ListView list = find(c.getWindow().getDecorView(), ListView.class);
        // The list carries header views, so its adapter is a HeaderViewListAdapter. Unwrapping it
        // means the counts below include only comment rows.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Comments arrive asynchronously. The count is taken only after at least three rows exist,
        // so that the post below can be checked as exactly one more row.
        await(() -> rows.getCount() >= 3);
        int shown = rows.getCount();

        View send = c.findViewById(ViewIds.comment_btn_send_comment);
        // With the input still empty, a send must not post anything; it only raises the
        // empty-comment toast.
        send.performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        c.contentEdit.setText("新车不错");
        send.performClick();
        // A successful post adds exactly one row and clears the input field. Both conditions are
        // awaited together.
        await(() -> rows.getCount() == shown + 1 && c.contentEdit.getText().length() == 0);

        // The row is found by the start of its message text rather than by a fixed index, because
        // the post above has changed the list.
        int row = 0;
        while (!((TextView) rows.getView(row, null, list).findViewById(ViewIds.item_comment_msg)).getText().toString().startsWith("这个价格")) row++;
        rows.getView(row, null, list).performClick();
        // Clicking a row only records an intent. It is fed back into Robolectric below to build
        // the replies screen it names.
        Intent replies = shadowOf(c).getNextStartedActivity();
        assertEquals(RemarkActivity.class.getName(), replies.getComponent().getClassName());
        RemarkActivity r = Robolectric.buildActivity(RemarkActivity.class, replies).setup().get();
        ListView replyList = (ListView) r.findViewById(cn.callalin.android.comment.ViewIds.remark_list);
        // The adapter is set after the replies load, so the null check must come before the count.
        await(() -> replyList.getAdapter() != null && replyList.getAdapter().getCount() >= 3);
    }

    @Test
    public void settingsClearCacheSetTextImagesNightAndLeadOn() throws Exception {
        // Loading article 111 caches its page and its database row, which the clear-cache step
        // below must then remove. The detail screen is closed first.
        NewsDetailsActivityTest.open(111).finish();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(ViewIds.setting_clean_cache).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing runs in the background. The test waits for the database row to go, then expects
        // the page directory to be gone as well.
        await(() -> QicheDao.getInstance().getArticle(111) == null);
        assertFalse(new File(ArticleStorage.getArticleDir("pages/111")).exists());

        ((CheckBox) s.findViewById(ViewIds.setting_cb_night)).setChecked(true);
        // The default text size is middle, so switching on night mode alone selects the
        // night-middle stylesheet.
        assertEquals(NewsDetailsActivityTest.css("night-middle"), NewsDetailsActivityTest.pageCss());
        assertEquals(StyleRes.app_theme_night, SkinManager.getInstance(s).getThemeResId());
        s.findViewById(ViewIds.setting_font_size).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.font_big).performClick();
        // Night mode is kept when the size changes: the stylesheet becomes night-big, not day-big.
        assertEquals(NewsDetailsActivityTest.css("night-big"), NewsDetailsActivityTest.pageCss());
        assertEquals(TextSize.BIG.ordinal(), UserConfig.getDetailsTextSize());
        assertEquals("大", s.fontSizeText.getText().toString());
        s.findViewById(ViewIds.setting_image_show_mode).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.image_non).performClick();
        assertEquals(ImageDownloadPolicy.NON.ordinal(), UserConfig.getDetailsImageShowMode());
        assertEquals("不显示", s.imageShowTypeText.getText().toString());
        // opened again by night, the size label still reads the size
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("大", again.fontSizeText.getText().toString());

        s.findViewById(ViewIds.setting_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Opening feedback also sets the feedback category that FeedbackConfig holds.
        assertEquals("汽车资讯", FeedbackConfig.getInstance().getCategory());
        s.findViewById(ViewIds.setting_recommend_app).performClick();
        Intent apps = shadowOf(s).getNextStartedActivity();
        assertEquals(HTML5WebView.class.getName(), apps.getComponent().getClassName());
        assertTrue(apps.getStringExtra("baseURL").contains("qudao="));

        // The update check needs the update_url config value, which loads asynchronously.
        await(() -> CoreContext.getConfigValue("update_url") != null);
        s.findViewById(ViewIds.setting_update).performClick();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(update).getTitle().toString());
        // Confirming the update starts a view of the download address; that start is awaited
        // because it happens after the click returns.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEquals("http://applet.example/download/qichetoutiao.apk", shadowOf(s).getNextStartedActivity().getDataString());

        s.findViewById(ViewIds.setting_about).performClick();
        // The about screen is built from the intent the about row started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        assertEquals("汽车头条 v1.0", ((TextView) about.findViewById(ViewIds.about_version)).getText().toString());
    }
}
