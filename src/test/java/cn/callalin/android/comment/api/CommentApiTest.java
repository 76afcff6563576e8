/*
 * Robolectric tests of the comment API and its comment.db cache, with helpers that
 * RemarkActivityTest reuses. setUpComments must run first: it initialises CoreContext, resets the
 * CommentDatabase singleton, configures a page size of 3 and two reply previews, and starts
 * StandInServer. newTopic and load post and read comments, with load reading its result as soon as
 * the call returns. await drives the main looper for the screen tests.
 */
package cn.callalin.android.comment.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.callalin.android.comment.CommentConfigBuilder;
import cn.callalin.android.comment.db.CommentDatabase;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.timeutil.CommentRequest;
import cn.callalin.android.comment.timeutil.RequestCallback;
import cn.callalin.android.comment.view.CommentItemView;
import cn.callalin.android.core.app.CoreContext;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CommentApiTest {

    /** What a callback was given. */
    public static class Result implements CommentCallback {
        public CommentPageData data;
        public String error;

        public void onSuccess(CommentPageData result, String token) {
            data = result;
        }

        public void onFailure(String errorMsg) {
            error = errorMsg;
        }
    }

    /** The app's comment set-up, a fresh comment.db and the stand-in server. */
    public static StandInServer setUpComments() throws Exception {
        CoreContext.init(RuntimeEnvironment.getApplication());
        // Clearing the private static instance makes the next getInstance open comment.db afresh
        // instead of reusing one from an earlier test.
        Field instance = CommentDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The fully qualified name picks the configuration holder in cn.callalin.android.comment;
        // the unqualified CommentApi used below is the one in this test's package.
        cn.callalin.android.comment.CommentApi.getInstance().setConfig(
                new CommentConfigBuilder(RuntimeEnvironment.getApplication()).setBaseUrl("http://comment.example")
                        .setAppId("test-app").setAppSecret("key").setReplyEnabled(true).setReplyPreviewCount(2)
                        .setPageSize(3).build());
        // As the app does: its comment rows are a registered item view.
        cn.callalin.android.comment.CommentApi.getInstance().setRecordClass(CommentItemView.class);
        return StandInServer.start();
    }

    /** A topic no other test used, with these comments posted oldest first. */
    public static String newTopic(String... comments) {
        // Drawn from System.nanoTime, so tests sharing the server get different topics.
        String topic = String.valueOf(1 + System.nanoTime() % 1000000000L);
        for (String content : comments) {
            CommentApi.publishComment(content, "test-app", topic, new int[]{5}, false, null);
        }
        return topic;
    }

    /**
     * Lets the main looper run, and time pass frame by frame, until the condition holds (ten
     * seconds at most). The comment screens' loading spinner turns forever, so their tests pause
     * the frames that idle() would otherwise run without end.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Each round checks the condition, fails once the time is up, advances the looper by 20 ms
        // and then sleeps 20 ms of real time.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static CommentPageData load(String topic, int lastId) {
        Result result = new Result();
        // Uses page size 3 and reads the result as soon as the call returns, so data is null
        // unless onSuccess ran by then.
        CommentApi.loadComments("test-app", topic, lastId, 3, true, result);
        return result.data;
    }

    private static List<Integer> ids(CommentPageData page) {
        List<Integer> ids = new ArrayList<>();
        for (Object c : page.getComments()) ids.add(((CommentEntity) c).getCommentId());
        return ids;
    }

    @Before
    public void setUp() throws Exception {
        setUpComments();
    }

    @Test
    public void pagesByLastIdOnlineAndFromCommentDbOffline() {
        // Five comments, so with page size 3 the first page holds the newest three and the second
        // page holds the other two.
        String topic = newTopic("一", "二", "三", "四", "五");
        CommentPageData first = load(topic, 0);
        // The second comment on the first page gets one reply, which the assert below shows makes
        // it the first hot comment.
        int hot = ((CommentEntity) first.getComments().get(1)).getCommentId();
        CommentApi.replyToComment("回复", hot, null);
        // Reloaded after the reply, so the page compared offline later is the one with the hot
        // comment.
        first = load(topic, 0);
        // For the second page, lastId is the third comment's id, and the answer is the two ids
        // just below it; e.g. lastId 12 gives 11 and 10.
        CommentPageData second = load(topic, ids(first).get(2));
        assertEquals(5, first.getCommentCount());
        assertEquals("五", ((CommentEntity) first.getComments().get(0)).getContent());
        assertEquals(List.of(ids(first).get(2) - 1, ids(first).get(2) - 2), ids(second));
        assertEquals(hot, ((CommentEntity) first.getHotComments().get(0)).getCommentId());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the loads that follow are answered from comment.db.
        shadowOf(cm).setActiveNetworkInfo(null);
        CommentPageData cached = load(topic, 0);
        assertEquals(ids(first), ids(cached));
        assertEquals(5, cached.getCommentCount());
        assertEquals(ids(second), ids(load(topic, ids(first).get(2))));
        Result none = new Result();
        // Starting after the last cached comment there is nothing offline, so the call fails with
        // the network message.
        CommentApi.loadComments("test-app", topic, ids(second).get(1), 3, true, none);
        assertNull(none.data);
        assertEquals("哎呀！网络出错啦，请稍后再试！！", none.error);
    }

    @Test
    public void versionOneDatabaseGainsTheRemarkColumnAndIndex() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Version 1: the shipped schema without what the upgrade adds.
        String v2 = new String(app.getAssets().open("create_comment_db.sql").readAllBytes(), "UTF-8");
        SQLiteDatabase v1 = app.openOrCreateDatabase("comment.db", 0, null);
        for (String sql : v2.replaceAll("(?m)^--.*$", "").replace(", remark text", "").split(";")) {
            if (sql.trim().length() > 0 && !sql.contains("topic_idx")) v1.execSQL(sql);
        }
        // One old row, id 7, so the upgrade has data to keep.
        v1.execSQL("insert into t_comment (comment_id, content, topic, token) values (7, '旧评论', '1', 't')");
        v1.setVersion(1);
        // The file is closed and marked version 1 before CommentDatabase opens it, so that open
        // runs the upgrade.
        v1.close();

        // The remark JSON saved below can only be kept once the upgrade has added the remark
        // column; the query reads it back as RemarkEntity objects.
        CommentDatabase.getInstance().updateRemarkCount(7, 1);
        CommentEntity comment = new CommentEntity();
        comment.setCommentId(7);
        comment.setTopic("1");
        comment.setToken("t");
        comment.setRemark("[{\"id\":3,\"dianpingId\":7,\"replyContent\":\"新回复\"}]");
        CommentDatabase.getInstance().saveComment(comment);

        CommentPageData page = CommentDatabase.getInstance().queryComments("t", "1", 0, 10);
        assertEquals(1, page.getComments().size());
        assertEquals("新回复", ((RemarkEntity) ((List) page.getRemarkMap().get(7)).get(0)).getRemark());
        SQLiteDatabase db = app.openOrCreateDatabase("comment.db", 0, null);
        Cursor index = db.rawQuery("select name from sqlite_master where type='index' and name='topic_idx'", null);
        assertTrue(index.moveToFirst());
        index.close();
    }

    @Test
    public void aFailedRequestReportsOneErrorAndEmptyContentIsRefused() {
        StandInServer server = StandInServer.start();
        final List<String> errors = new ArrayList<>();
        RequestCallback callback = new RequestCallback() {
            public void onSuccess(String data, int page, int total) { }
            public void onError(String errorMsg) { errors.add(errorMsg); }
            public void onNetworkUnavailable() { }
        };
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("topic", "1"));
        // Requests fail with status 500 until failWith(0) in finally turns this off.
        server.failWith(500);
        try {
            CommentRequest.get("http://comment.example/api/open/dianping-record/list.htm", params, callback);
        } finally {
            server.failWith(0);
        }
        // The failure is reported once, through onError, with the network message.
        assertEquals(List.of("网络不通畅"), errors);

        Result result = new Result();
        CommentApi.publishComment("", "test-app", "1", null, false, result);
        assertEquals("请输入评论内容！！", result.error);
        // refuse makes the server turn requests down, so the reply fails with the busy message.
        server.refuse(true);
        try {
            CommentApi.replyToComment("回复", 1, result);
        } finally {
            server.refuse(false);
        }
        assertEquals("服务器繁忙，请稍后再试", result.error);
    }
}
