/*
 * Tests the news screen, MainActivity, reached as a user would reach it. setUp stores an empty
 * user config so the guide is skipped, sets Wi-Fi, launches, and waits for the menu config the
 * splash loads. It then lets the splash's two seconds pass and opens the main activity. Helpers
 * find views on the pager's current page, read the list adapter's private items and popupWindow
 * fields, fake pull gestures and network states, and check the uploads StandInServer has recorded.
 * The tests cover channel lists and paging, row popups, channel editing, the sliding menu, offline
 * download and the no-network page, all against the articles and channels the server returns.
 */
package cn.callalin.android.qichetoutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.app.CoreJobsTest;
import cn.callalin.android.qichetoutiao.lib.AppBootstrap;
import cn.callalin.android.qichetoutiao.lib.R;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.ChannelEditActivity;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.NewsDetailsActivity;
import cn.callalin.android.qichetoutiao.lib.activity.SettingActivity;
import cn.callalin.android.qichetoutiao.lib.api.ArticleApiTest;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.data.OfflineManager;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.qichetoutiao.lib.news.NewsListFragment;
import cn.callalin.android.qichetoutiao.lib.skin.SkinManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;

/** J4, J5, J11-J13 on the news screen the launcher leads to. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Static, so one server instance serves every test in the class.
     */
    static StandInServer server = StandInServer.start();

    MainActivity main;

    @Before
    public void setUp() throws Exception {
        ArticleApiTest.resetDao();
        ConfigEntity config = new ConfigEntity();
        config.setConfigGroup("user");
        // An empty JSON object still counts as a saved user config, so launch leads to the splash
        // and not to the guide.
        config.setConfig("{}");
        QicheDao.getInstance().saveConfig(config);
        // Wi-Fi is set before launch, so the splash and the first list load see a network.
        network(ConnectivityManager.TYPE_WIFI);
        android.app.Activity splash = AppStartTest.next(AppStartTest.launch());
        CoreJobsTest.await(() -> !UserConfig.getSlideConfig().isEmpty());
        // The main activity is opened only after the slide menu config has arrived and the
        // splash's delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main = AppStartTest.next(splash);
    }

    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means no network, and the active network info is set to null. Any other
        // value becomes a connected network of that type.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The list of the channel page on screen, once it holds more than its footer. */
    ListView list() throws Exception {
        // Waits until the current page has a list holding more than its footer, because the page
        // and its articles arrive after a channel is shown.
        CoreJobsTest.await(() -> {
            ListView l = shown(ViewIds.news_list);
            return l != null && l.getAdapter().getCount() > 1;
        });
        return shown(ViewIds.news_list);
    }

    /** The view with this id on the pager's current page. */
    @SuppressWarnings("unchecked")
    <T extends View> T shown(int id) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // A page whose fragment has no view yet gives null here.
        return page == null ? null : (T) page.findViewById(id);
    }

    static List<?> adapterItems(ListView list) {
        // The list wraps its adapter in a HeaderViewListAdapter for the footer. items is the
        // wrapped adapter's own list, so index 0 is the first article.
        return ReflectionHelpers.getField(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(), "items");
    }

    static String title(ListView list, int row) {
        return ((ArticleListEntity) adapterItems(list).get(row)).getTitle();
    }

    static void pull(View view, int dy) {
        // One down at y=10, moves to half of dy and then all of dy, and an up, spread over 150 ms.
        // The pull container sees a single drag of dy pixels.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 10 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
    }

    @Test
    public void newsListsLoadByChannelPageBothWaysAndOpenArticles() throws Exception {
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.main_channel_content);
        assertEquals(7, tabs.getChildCount());
        // Subtracting the footer leaves ten articles for the first channel.
        assertEquals(10, list().getAdapter().getCount() - 1);

        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list of tab 2 replaces the first one. Waiting for its first title confirms that the
        // switch is done.
        CoreJobsTest.await(() -> title(list(), 0).startsWith("新款紧凑型SUV"));
        ListView list = list();
        assertEquals(10, list.getAdapter().getCount() - 1);

        // Pulling down asks for newer articles: there are none. (Out of touch mode, as here, the
        // list keeps the footer selected and in view.)
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(shown(ViewIds.pull_container), 400);
        CoreJobsTest.await(() -> "休息一会吧，暂时没有新的啦！".equals(((TextView) shown(ViewIds.frag_news_tips)).getText().toString()));

        // Idle at the end asks for older ones.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Scroll state 0 is SCROLL_STATE_IDLE. Calling the listener directly with the last row
        // selected asks for older articles, and the load adds two: 10 + 2 = 12.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
        CoreJobsTest.await(() -> list.getAdapter().getCount() - 1 == 12);

        // Tapping the first row starts NewsDetailsActivity with that article's id, 112, in the
        // qc_extra_article_id extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(112L, article.getLongExtra("qc_extra_article_id", 0));
    }

    /** Opens the popup of the list's row and taps the popup's view with this id. */
    static void popup(ListView list, int row, int id) {
        // The list is scrolled to the top so that getChildAt indexes match row indexes.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup forms = (ViewGroup) list.getChildAt(row).findViewById(ViewIds.item_list_news_switcher);
        // A row holds several forms with one visible, and that form's extra button opens the
        // popup.
        for (int i = 0; i < forms.getChildCount(); i++) {
            if (forms.getChildAt(i).getVisibility() == View.VISIBLE) {
                forms.getChildAt(i).findViewById(ViewIds.item_list_news_extra).performClick();
            }
        }
        // The popup is a single private field of the wrapped adapter, not one per row.
        PopupWindow popup = ReflectionHelpers.getField(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(), "popupWindow");
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(id).performClick();
        // Tapping a popup entry also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    static boolean uploaded(long articleId, long type) {
        // Map values are compared with equals against boxed Longs. The server's recorded ids and
        // types must therefore be Longs, or nothing matches.
        return server.actions().stream().anyMatch(a -> a.get("articleId").equals(articleId) && a.get("actionType").equals(type));
    }

    @Test
    public void likeAndNotInterestedAreKeptAndUploaded() throws Exception {
        ListView list = list();
        long liked = ((ArticleListEntity) adapterItems(list).get(0)).getArticleId();
        popup(list, 0, ViewIds.ll_pop_like);
        assertTrue(QicheDao.getInstance().isArticleLiked(liked));
        // Liking marks the article in the database at once. The test waits for the upload with
        // action type 2 and for no events to remain queued in the database.
        CoreJobsTest.await(() -> uploaded(liked, 2) && QicheDao.getInstance().getEvents().isEmpty());

        ArticleListEntity second = (ArticleListEntity) adapterItems(list).get(1);
        popup(list, 1, ViewIds.ll_pop_dislike);
        // Tapping not interested removes the row's entity from the adapter's items at once.
        assertFalse(adapterItems(list).contains(second));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("内容已移除，将为您减少类似内容。", ((TextView) shown(ViewIds.frag_news_tips)).getText().toString());
        // The upload for not interested has action type 3.
        CoreJobsTest.await(() -> uploaded(second.getArticleId(), 3));
    }

    static List<String> tabs(MainActivity main) {
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.main_channel_content);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        return names;
    }

    static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((CategoryEntity) grid.getAdapter().getItem(i)).getCategoryName());
        return names;
    }

    ChannelEditActivity editChannels() {
        main.findViewById(R.id.main_btn_edit_channel).performClick();
        // The channel editor is started for a result. Building it from that intent lets
        // receiveResult pair the result back to main.
        return Robolectric.buildActivity(ChannelEditActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void channelEditPicksRemovesAddsAndSortsAndTheTabsFollow() throws Exception {
        // A tap picks the channel.
        ChannelEditActivity edit = editChannels();
        GridView mine = (GridView) edit.findViewById(ViewIds.channel_edit_drag_grid);
        // Outside edit mode, tapping channel 6 closes the editor. The result then selects that
        // page in the main pager.
        mine.performItemClick(mine.getChildAt(6), 6, 6);
        assertTrue(edit.isFinishing());
        shadowOf(main).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        assertEquals(6, pager.getCurrentItem());

        // A long press starts edit mode and the drag: the dragged channel moves where it is let go.
        edit = editChannels();
        mine = (GridView) edit.findViewById(ViewIds.channel_edit_drag_grid);
        GridView others = (GridView) edit.findViewById(ViewIds.channel_edit_grid_all);
        View from = mine.getChildAt(5), to = mine.getChildAt(2);
        long t = SystemClock.uptimeMillis();
        // The press is held for one second of looper time, which is enough for the long press to
        // start edit mode and the drag.
        mine.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getLeft() + 5, from.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("拖动排序，单击删除", ((TextView) edit.findViewById(ViewIds.channel_edit_tips)).getText().toString());
        // The move lands on item 2's cell, and the up drops item 5 there, shifting the channels in
        // between.
        mine.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, to.getLeft() + 5, to.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        mine.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, to.getLeft() + 5, to.getTop() + 5, 0));
        assertEquals(List.of("推荐", "热门", "车评", "新车速递", "导购", "行业资讯", "买车宝典"), names(mine));
        // A cancelled gesture ends its drag as a lift does, and a press cancelled early starts none.
        ShadowWindowManagerImpl windows = Shadow.extract(edit.getWindowManager());
        // The window count taken here must be unchanged at the end, so no drag window is left
        // behind.
        int shown = windows.getViews().size();
        // On the first pass the press waits one second so a drag starts before the cancel. On the
        // second pass the cancel comes at once, so no drag starts.
        for (int wait = 1; wait >= 0; wait--) {
            mine.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_DOWN, to.getLeft() + 5, to.getTop() + 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(wait));
            mine.dispatchTouchEvent(MotionEvent.obtain(t, t + 2400, MotionEvent.ACTION_CANCEL, to.getLeft() + 5, to.getTop() + 5, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown, windows.getViews().size());
        // The cell at the drop position is visible again after the cancelled drag.
        assertEquals(View.VISIBLE, mine.getChildAt(2).getVisibility());

        // In edit mode a tap removes, but not the first two; a tap below adds.
        mine.performItemClick(mine.getChildAt(1), 1, 1);
        mine.performItemClick(mine.getChildAt(6), 6, 6);
        mine.performItemClick(mine.getChildAt(4), 4, 4);
        assertEquals(List.of("买车宝典", "导购"), names(others));
        shadowOf(Looper.getMainLooper()).idle();
        // After an idle, the main tabs already lack both removed channels. The dragged order shows
        // there only after the right button is pressed.
        assertEquals(List.of("推荐", "热门", "新车速递", "行业资讯", "车评"), tabs(main));
        // Tapping the first other channel adds it to the end of the mine grid.
        others.performItemClick(others.getChildAt(0), 0, 0);
        edit.findViewById(ViewIds.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("推荐", "热门", "车评", "新车速递", "行业资讯", "买车宝典"), tabs(main));
        // Every tab's page loads its own channel's list.
        List<CategoryEntity> channels = QicheDao.getInstance().getCategoriesByMine(0);
        for (int i = 0; i < channels.size(); i++) {
            ((LinearLayout) main.findViewById(R.id.main_channel_content)).getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            long id = channels.get(i).getCategoryId();
            ListView list = list();
            assertEquals(id, ((NewsListFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i)).getCategoryId());
            // Only channels with an id above zero are checked against their first article's
            // category id.
            if (id > 0) assertEquals(id, ((ArticleListEntity) adapterItems(list).get(0)).getCategoryId());
        }
        // The last channel, selected, was removed: the top refresh reloads the new last one.
        main.findViewById(R.id.top_refresh).performClick();
    }

    @Test
    public void slidingMenuOpensConfigEntriesSwitchesNightModeAndOpensSettings() {
        // The left button opens the sliding menu, whose entries come from the slide config loaded
        // during setUp.
        main.findViewById(R.id.main_btn_left).performClick();
        LinearLayout entries = (LinearLayout) main.findViewById(R.id.sliding_item_content);
        assertTrue(entries.isShown());
        assertEquals(3, entries.getChildCount());
        assertEquals("车主优惠", ((TextView) entries.getChildAt(1).findViewById(R.id.sliding_item_title)).getText().toString());
        // Entry 1 is the second config entry. It opens HTML5WebView with a URI containing its page
        // name.
        entries.getChildAt(1).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HTML5WebView.class.getName(), page.getComponent().getClassName());
        assertTrue(page.toUri(0).contains("shenghuoyouhui"));

        CheckBox night = (CheckBox) main.findViewById(R.id.cb_night_mode);
        // Night mode is stored in UserConfig, switches the label, sets skin type 1 and hides the
        // category line.
        night.performClick();
        assertTrue(UserConfig.getDetailsNightMode());
        assertEquals("日间", night.getText().toString());
        assertEquals(1, SkinManager.getInstance(main).getSkinType());
        assertFalse(main.findViewById(R.id.category_line).isShown());

        main.findViewById(R.id.btn_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Pressing back while the menu is open closes the menu without finishing the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(entries.isShown());
        assertFalse(main.isFinishing());
    }

    static String toast() {
        // Idling first lets toasts posted to the main looper show before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void offlineDownloadAsksOnMobileDataRunsToTheEndAndCancels() throws Exception {
        Button offline = (Button) main.findViewById(R.id.btn_offline);
        network(-1);
        // With no network, pressing offline shows a toast instead of starting a download.
        offline.performClick();
        assertEquals("没网！也想离线？这招我还没学会呢。", toast());

        network(ConnectivityManager.TYPE_MOBILE);
        offline.performClick();
        // On mobile data a warning dialog asks first, and its positive button starts the download.
        AlertDialog warning = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您当前处于移动网络，离线会消耗较多流量。", shadowOf(warning).getMessage().toString());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CoreJobsTest.await(() -> "离线完成。".equals(toast()));
        // At the end the label is back to its idle text and the progress bar reads 100.
        assertEquals("离线", offline.getText().toString());
        assertEquals(100, ((ProgressBar) main.findViewById(R.id.download_item_pb)).getProgress());
        // The lists' image loader finds the thumbnails the download saved.
        String thumbnail = null;
        // Each stored thumbnails value is text parsed by OfflineManager.parseStringArray. The
        // first URL of the last non-empty value is kept, and empty values leave the earlier
        // choice.
        for (Object t : QicheDao.getInstance().getThumbnails(5)) {
            String[] urls = new OfflineManager().parseStringArray((String) t);
            thumbnail = urls != null && urls.length > 0 ? urls[0] : thumbnail;
        }
        String url = thumbnail;
        CoreJobsTest.await(() -> ImageLoader.getInstance().getDiskCache().get(url) != null);
        // The disk cache must return a file in the image cache directory named by
        // Md5FileNameGenerator, the same place the lists' loader looks.
        assertEquals(new File(AppBootstrap.getImageCacheDirectory(), new Md5FileNameGenerator().generate(url)),
                ImageLoader.getInstance().getDiskCache().get(url));

        network(ConnectivityManager.TYPE_WIFI);
        // On Wi-Fi no dialog appears. The button turns into cancel, and a second press cancels
        // with a toast.
        offline.performClick();
        assertEquals("取消离线", offline.getText().toString());
        offline.performClick();
        CoreJobsTest.await(() -> "您已取消了离线。".equals(toast()));
    }

    @Test
    public void withoutNetworkAChannelShowsItsImageAndTheTopButtonReloadsIt() throws Exception {
        network(-1);
        ((LinearLayout) main.findViewById(R.id.main_channel_content)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("网络不给力", ((TextView) shown(ViewIds.frag_news_tips)).getText().toString());
        assertTrue(shown(ViewIds.frag_news_content_no_net).isShown());

        network(ConnectivityManager.TYPE_WIFI);
        // The top refresh button shows the loading view at once and reloads the current channel,
        // whose first article has category 3.
        main.findViewById(R.id.top_refresh).performClick();
        assertTrue(main.findViewById(R.id.loading).isShown());
        assertEquals(3, ((ArticleListEntity) adapterItems(list()).get(0)).getCategoryId());
        // After an idle, the no-network image and the loading view are both hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(ViewIds.frag_news_content_no_net).isShown());
        assertFalse(main.findViewById(R.id.loading).isShown());
    }
}
