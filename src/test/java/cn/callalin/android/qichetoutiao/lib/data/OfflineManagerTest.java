/*
 * Robolectric tests run OfflineManager.startOfflineTask end to end, with a failing server and with
 * a cancel, and check the event store and its upload. Progress collects the percents from the task
 * while the test thread polls done through CoreJobsTest.await. setUp reuses
 * ArticleApiTest.resetDao, puts the default page assets and the image cache folder in place, and
 * saves channel 3 as the user's own channel, so a run covers -1, -2 and 3. tearDown clears the
 * static AppConfig.offlineCancelled, which a cancel test would otherwise leave set for the next
 * test.
 */
package cn.callalin.android.qichetoutiao.lib.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.ContentObserver;
import android.net.Uri;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.app.CoreJobsTest;
import cn.callalin.android.core.utils.SignUtils;
import cn.callalin.android.qichetoutiao.lib.AppConfig;
import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.api.ArticleApiTest;
import cn.callalin.android.qichetoutiao.lib.api.StateCallback;
import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.entity.EventEntity;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OfflineManagerTest {

    /** The progress reported, with -1 for onCancel (the cancelled end); onComplete marks the run's end. */
    static class Progress implements StateCallback {
        /**
         * A copy-on-write list, since the task's callbacks add to it while the test thread reads
         * it during await.
         */
        final List<Integer> percents = new CopyOnWriteArrayList<>();
        /**
         * Volatile so the test thread sees the write made in onComplete.
         */
        volatile boolean ended;
        public void onComplete() { ended = true; }
        public void onProgress(int percent) {
            percents.add(percent);
            // The menu's cancel, once the article details are being fetched.
            if (percent > 40 && cancelAt40) AppConfig.offlineCancelled = true;
        }
        public void onCancel() { percents.add(-1); }
        /**
         * Set before the run starts; onProgress reads it on each report.
         */
        boolean cancelAt40;
        boolean done() {
            // A run ends in either 100 or the -1 of onCancel, and await keeps polling until one
            // shows.
            return percents.contains(100) || percents.contains(-1);
        }
    }

    @Before
    public void setUp() throws Exception {
        ArticleApiTest.resetDao();
        // What the app's start does: default page assets, and the image cache folder.
        ArticleStorage.copyDefaultAssets(CoreContext.getApplication());
        new File(AppConfig.imageCacheDir).mkdirs();
        CategoryEntity channel = new CategoryEntity();
        channel.setCategoryId(3);
        channel.setCategoryName("行业资讯");
        // Mine set to 1 puts channel 3 among the channels the offline run fetches, beside -1 and
        // -2.
        channel.setMine(1);
        channel.setSort(1);
        List<CategoryEntity> channels = new ArrayList<>();
        channels.add(channel);
        QicheDao.getInstance().saveCategories(channels);
    }

    @After
    public void tearDown() {
        AppConfig.offlineCancelled = false;
    }

    private static File page(long articleId) {
        // Each article's saved page lives under pages/ plus its id in the article store.
        return new File(ArticleStorage.getArticleIndexPath("pages/" + articleId));
    }

    @Test
    public void offlineSavesListsThumbnailsArticlesPagesAndImages() throws Exception {
        Progress progress = new Progress();
        new OfflineManager().startOfflineTask(CoreContext.getApplication(), progress);
        CoreJobsTest.await(progress::done);
        // The last report is 100, and the loop below checks that no report ever goes down.
        assertEquals(Integer.valueOf(100), progress.percents.get(progress.percents.size() - 1));
        for (int i = 1; i < progress.percents.size(); i++) {
            assertTrue(progress.percents.get(i) >= progress.percents.get(i - 1));
        }

        QicheDao dao = QicheDao.getInstance();
        for (long category : new long[]{-1, -2, 3}) {
            // Each channel keeps 10 rows, and every id listed for it needs a saved page and an
            // article row.
            assertEquals(10, dao.getArticleListPage(category, 20).size());
            for (Object id : dao.getArticleIdsOfCategory(category)) {
                // The raw id list holds Integers, hence the cast before widening to long.
                assertTrue(page((Integer) id).exists());
                assertTrue(dao.getArticle((Integer) id) != null);
            }
        }
        // Article 306 has three images: each is saved beside the page, which then shows it.
        String[] images = new OfflineManager().parseStringArray(dao.getArticle(306).getImages());
        // Images are saved after the page, so the test waits until no data-src placeholder is
        // left.
        CoreJobsTest.await(() -> !ArticleStorage.readArticleHtml("pages/306").contains("data-src"));
        String html = ArticleStorage.readArticleHtml("pages/306");
        for (String url : images) {
            // Each local name is images/ plus SignUtils.sign of the URL plus .jpg, written
            // unquoted into src.
            String local = "images/" + SignUtils.sign(url) + ".jpg";
            assertTrue(html.contains("<img src=" + local + " width=\"100%\""));
            assertTrue(new File(ArticleStorage.getArticleDir("pages/306"), local).length() > 0);
        }
        // The saved page points two folders up to the shared stylesheet.
        assertTrue(html.contains("../../css/default.css"));
        // The thumbnails land in the image cache under the image loader's MD5 names.
        String thumbnail = null;
        for (Object t : dao.getThumbnails(3)) {
            String[] urls = new OfflineManager().parseStringArray((String) t);
            // Keeps the first URL of the last channel-3 row whose thumbnail list is not empty.
            thumbnail = urls.length > 0 ? urls[0] : thumbnail;
        }
        // Named the way Universal Image Loader's Md5FileNameGenerator names cached files.
        File cached = new File(AppConfig.imageCacheDir, new Md5FileNameGenerator().generate(thumbnail));
        CoreJobsTest.await(cached::exists);
    }

    @Test
    public void aRunThatFindsNoArticlesStillTellsItsEnd() throws Exception {
        StandInServer server = StandInServer.start();
        // Every request gets a 500, so nothing is listed, and the run must still call onComplete.
        server.failWith(500);
        Progress progress = new Progress();
        try {
            new OfflineManager().startOfflineTask(CoreContext.getApplication(), progress);
            CoreJobsTest.await(progress::done);
        } finally {
            // Restored even when await throws, so later tests get normal replies.
            server.failWith(0);
        }
        assertTrue(progress.ended);
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        Progress progress = new Progress();
        // The cancel flag goes up at the first report past 40.
        progress.cancelAt40 = true;
        new OfflineManager().startOfflineTask(CoreContext.getApplication(), progress);
        CoreJobsTest.await(progress::done);
        assertEquals(Integer.valueOf(-1), progress.percents.get(progress.percents.size() - 1));
        // A cancelled run never reports 100.
        assertFalse(progress.percents.contains(100));
        // Only the article fetched before the cancel was saved.
        assertEquals(1, new File(ArticleStorage.getArticleRootDir() + "pages").list().length);
    }

    @Test
    public void actionsAreStoredUploadedAndCleared() throws Exception {
        List<Boolean> changes = new ArrayList<>();
        // Collects the selfChange flag of each notice on the event URI; a null Handler delivers
        // onChange without posting, so counts can be read right after a save.
        CoreContext.getApplication().getContentResolver().registerContentObserver(
                Uri.parse("content://cn.callalin.android.qichetoutiao.event"), true, new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        changes.add(selfChange);
                    }
                });
        OfflineManager manager = new OfflineManager();
        // Action type 2 is a like: isArticleLiked turns true for 207.
        manager.saveEvent(207, 2, 0L);
        // Exactly one change notice for one saved event.
        assertEquals(1, changes.size());
        assertTrue(manager.isArticleLiked(207));
        manager.removeArticleLike(207);
        assertFalse(manager.isArticleLiked(207));
        // Type 1 with a 5000 duration, read back later from the server's record.
        manager.saveEvent(208, 1, 5000L);

        StandInServer server = StandInServer.start();
        // Counts the actions already on the server so only this test's uploads are checked.
        int before = server.actions().size();
        server.refuse(true);
        try {
            // A refused upload keeps the events, and two are still stored afterwards.
            ArticleApi.uploadAction(eventsJson());
        } finally {
            server.refuse(false);
        }
        assertEquals(2, QicheDao.getInstance().getEvents().size());
        ArticleApi.uploadAction(eventsJson());
        // The two new actions in the order sent, taken from where this test's uploads begin.
        List<Map<String, Object>> uploaded = server.actions().subList(before, before + 2);
        assertEquals(208L, uploaded.get(1).get("articleId"));
        assertEquals(5000L, uploaded.get(1).get("duration"));
        // A successful upload empties the event store.
        assertTrue(QicheDao.getInstance().getEvents().isEmpty());
    }

    /** The stored events as the main screen's observer sends them. */
    private static String eventsJson() throws Exception {
        // One object per stored event, with articleId, actionType, duration and timestamp.
        JSONArray array = new JSONArray();
        for (Object o : QicheDao.getInstance().getEvents()) {
            EventEntity e = (EventEntity) o;
            array.put(new JSONObject().put("articleId", e.getArticleId()).put("actionType", e.getActionType())
                    .put("duration", e.getDuration()).put("timestamp", e.getTimestamp()));
        }
        return array.toString();
    }
}
