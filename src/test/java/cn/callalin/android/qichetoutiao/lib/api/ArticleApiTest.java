/*
 * Robolectric tests drive ArticleApi and OfflineManager against the server from
 * StandInServer.start(), record every callback in Recorder, and check what QicheDao kept. resetDao
 * is shared with other test classes and runs before each test. It binds CoreContext to the new
 * application, drops the QicheDao singleton, then starts the server the tests steer with failWith
 * and refuse. Tests that make the server fail set it back in finally, since the server handle is
 * static and shared.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.qichetoutiao.lib.data.OfflineManager;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;
import cn.callalin.android.qichetoutiao.lib.entity.UserArticleEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleApiTest {

    /** What a list or article screen is told, in order. */
    static class Recorder implements ListCallback, ArticleCallback {
        /**
         * Callback names in arrival order; tests compare the whole list, so an extra or missing
         * callback fails them.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Last list given to onListLoaded; it stays null while no load succeeds, which
         * failuresAreReportedOnce checks.
         */
        List loaded;
        List cached;
        ArticleEntity article;

        public void onNoNetwork() { calls.add("no network"); }
        public void onError(String message) { calls.add("error:" + message); }
        public void onListUpdated(List articles) { cached = articles; calls.add("cached"); }
        public void onListLoaded(List articles) { loaded = articles; calls.add("loaded"); }
        public void onArticleLoaded(ArticleEntity a) { article = a; calls.add("article"); }
    }

    static StandInServer server;

    /** A fresh qiche.db for each test's application. */
    public static void resetDao() throws Exception {
        CoreContext.init(RuntimeEnvironment.getApplication());
        // Nulling the private static instance by reflection keeps QicheDao.getInstance() from
        // returning the object an earlier test built over that test's application.
        Field instance = QicheDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Started last and kept in the static field so tests can make it fail or refuse.
        server = StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        resetDao();
    }

    static long id(List list, int i) {
        // The list is raw, so an element that is not an ArticleListEntity throws
        // ClassCastException here.
        return ((ArticleListEntity) list.get(i)).getArticleId();
    }

    @Test
    public void listPagesAreLoadedAndCached() {
        Recorder r = new Recorder();
        ArticleApi.loadArticleList(1, 0, false, true, r);
        assertEquals(10, r.loaded.size());
        assertEquals(112, id(r.loaded, 0));
        assertTrue(ArticleListEntity.clearUp);

        // Passing 103 yields a page that starts at 102, just below that id.
        ArticleApi.loadArticleList(1, 103, false, false, r);
        assertEquals(2, r.loaded.size());
        assertEquals(102, id(r.loaded, 0));
        ArticleApi.loadArticleList(1, 110, true, false, r);
        assertEquals(2, r.loaded.size());
        // 10 rows from the first page plus 2 from the 103 page give 12, so the third call's two
        // rows add none to channel 1's cache.
        assertEquals(12, QicheDao.getInstance().getArticleListPage(1, 50).size());

        // A fresh cache answers alone: no request follows.
        r.calls.clear();
        ArticleApi.loadArticleList(1, 0, false, true, r);
        // Exactly one callback, and onListLoaded is not among them.
        assertEquals(List.of("cached"), r.calls);
        assertEquals(10, r.cached.size());
    }

    @Test
    public void hotListLeavesOutWhatWasReadOrListedAndPagesByTime() {
        UserArticleEntity read = new UserArticleEntity();
        read.setArticleId(411);
        read.setActionType(1);
        // Action type 1 on article 411 is what keeps it out of the hot list below.
        QicheDao.getInstance().saveUserArticle(read);
        Recorder r = new Recorder();
        OfflineManager manager = new OfflineManager();
        manager.loadArticles(-2, 0, false, false, 0, r);
        assertEquals(10, r.loaded.size());
        assertEquals(110, id(r.loaded, 0));
        List first = r.loaded;
        // listed builds an entity with only the article id set, so this check means something only
        // when ArticleListEntity equality goes by that id.
        assertFalse(first.contains(listed(411)));

        // The next page: older than the last listed article's time, leaving out the listed ones.
        long time = ((ArticleListEntity) first.get(9)).getPublishTime();
        manager.loadArticles(-2, 0, false, false, time, r);
        assertFalse(r.loaded.isEmpty());
        for (Object a : r.loaded) {
            assertTrue(((ArticleListEntity) a).getPublishTime() < time);
            assertFalse(first.contains(a));
        }
        // Both pages are stored under -2 with no row in common: the first 10 plus the second
        // page's size.
        assertEquals(10 + r.loaded.size(), QicheDao.getInstance().getArticleListPage(-2, 50).size());
    }

    private static ArticleListEntity listed(long articleId) {
        ArticleListEntity e = new ArticleListEntity();
        e.setArticleId(articleId);
        return e;
    }

    @Test
    public void detailIsLoadedOnceThenReadFromTheDatabase() {
        Recorder r = new Recorder();
        ArticleApi.loadArticleDetail(110, r);
        assertEquals("纯电轿跑官图发布 续航突破700公里", r.article.getTitle());
        assertEquals(3, r.article.getImages().split(",").length);
        try {
            // With every request failing, the second call still reports the article, so the detail
            // comes from the database and no error callback follows.
            server.failWith(500);
            ArticleApi.loadArticleDetail(110, r);
        } finally {
            server.failWith(0);
        }
        assertEquals(List.of("article", "article"), r.calls);
        assertEquals("车讯网", r.article.getMediaName());
    }

    @Test
    public void failuresAreReportedOnce() {
        Recorder r = new Recorder();
        try {
            server.failWith(500);
            // A 500 reply gives the first expected message; the refused connection below gives the
            // second.
            ArticleApi.loadArticleList(2, 0, false, false, r);
            server.failWith(0);
            server.refuse(true);
            ArticleApi.loadArticleList(2, 0, false, false, r);
        } finally {
            server.failWith(0);
            server.refuse(false);
        }
        // With no active network, the third call reports onNoNetwork rather than an error.
        shadowOf((ConnectivityManager) CoreContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ArticleApi.loadArticleList(2, 0, false, false, r);
        assertEquals(List.of("error:网络不通畅", "error:服务器繁忙，请稍后再试", "no network"), r.calls);
        assertNull(r.loaded);
    }
}
