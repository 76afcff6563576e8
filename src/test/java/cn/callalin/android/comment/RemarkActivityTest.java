/*
 * Robolectric tests of RemarkActivity, the replies screen of one comment, against StandInServer.
 * open builds a comment with replies through CommentApi and launches the screen with it. await
 * from CommentApiTest then drives the looper until the screen shows the expected state.
 */
package cn.callalin.android.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.api.CommentApi;
import cn.callalin.android.comment.api.CommentApiTest;
import cn.callalin.android.comment.entity.CommentEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RemarkActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        server = CommentApiTest.setUpComments();
    }

    /** The replies screen of a new comment with this many replies. */
    private RemarkActivity open(int replies) throws Exception {
        String topic = CommentApiTest.newTopic("有回复的评论");
        // The topic's only comment, read back to get its server id.
        int id = ((CommentEntity) CommentApiTest.load(topic, 0).getComments().get(0)).getCommentId();
        for (int i = 1; i <= replies; i++) CommentApi.replyToComment("回复" + i, id, null);
        // The comment is loaded again after the replies, so the entity passed in is the current
        // one.
        Intent intent = new Intent().putExtra("comment_entity", (CommentEntity) CommentApiTest.load(topic, 0).getComments().get(0));
        RemarkActivity screen = Robolectric.buildActivity(RemarkActivity.class, intent).setup().get();
        // The first page shows at most 25 replies, so open(27) waits for 25 and open(1) waits for
        // 1.
        CommentApiTest.await(() -> screen.remarks.size() == Math.min(replies, 25));
        return screen;
    }

    private static void send(RemarkActivity screen, String text) {
        screen.inputEdit.setText(text);
        screen.findViewById(ViewIds.view_input_btn_submit).performClick();
    }

    @Test
    public void showsTheRepliesPageByPageAndSendsOne() throws Exception {
        RemarkActivity screen = open(27);
        // 27 replies exceed the first page, so more remain to load.
        assertTrue(screen.hasMore);
        CommentApiTest.await(() -> {
            screen.remarkList.scrollListBy(1000);
            return screen.remarkList.isScrolledToBottom();
        });
        // 0 is SCROLL_STATE_IDLE; with the list at its bottom, the listener loads the next page.
        new RemarkScrollListener(screen).onScrollStateChanged(screen.remarkList, 0);
        CommentApiTest.await(() -> screen.remarks.size() == 27);
        assertEquals("回复27", screen.remarks.get(26).getRemark());
        assertFalse(screen.hasMore);

        // An empty reply and a reply of 161 characters are both refused with a toast.
        send(screen, "");
        assertEquals("请先输入评论内容", ShadowToast.getTextOfLatestToast());
        send(screen, "长".repeat(161));
        assertEquals("输入内容超出最大长度限制", ShadowToast.getTextOfLatestToast());
        // The list is scrolled to the top first, so the wait below proves the screen scrolls to
        // the new reply.
        screen.remarkList.setSelection(0);
        send(screen, "我的回复");
        CommentApiTest.await(() -> screen.remarks.size() == 28);
        assertEquals("我的回复", screen.remarks.get(27).getRemark());
        assertEquals("", screen.inputEdit.getText().toString());
        // the list scrolls to the sent reply
        CommentApiTest.await(() -> screen.remarkList.getLastVisiblePosition() >= 27);
    }

    @Test
    public void opensWithoutACommentShowingNoLoading() {
        RemarkActivity screen = Robolectric.buildActivity(RemarkActivity.class, new Intent()).setup().get();
        assertEquals(View.GONE, screen.loadingView.getVisibility());
    }

    @Test
    public void aRefusedReplyLetsTheUserSendAgain() throws Exception {
        RemarkActivity screen = open(1);
        // refuse is undone in finally, so a failed wait cannot leave the server refusing for the
        // rest of the test.
        server.refuse(true);
        try {
            send(screen, "我的回复");
            CommentApiTest.await(() -> !screen.sending && "服务器繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.refuse(false);
        }
        send(screen, "我的回复");
        // One reply from open plus the one sent again.
        CommentApiTest.await(() -> screen.remarks.size() == 2);
    }
}
