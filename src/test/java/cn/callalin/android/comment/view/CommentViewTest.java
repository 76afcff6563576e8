/*
 * Checks that the comment list pages through a topic's comments and that the inline comment view
 * shows a recommend header, puts a newly posted comment on top and applies night colours. setUp
 * builds a five-comment topic and replies to its third comment, so the first page comes back with
 * one recommend entry. Each test then waits on CommentApiTest.await, because comments arrive
 * asynchronously and only show up once the main looper runs.
 */
package cn.callalin.android.comment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.comment.ColorRes;
import cn.callalin.android.comment.ViewIds;
import cn.callalin.android.comment.api.CommentApi;
import cn.callalin.android.comment.api.CommentApiTest;
import cn.callalin.android.comment.entity.CommentEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class CommentViewTest {
    private Activity activity;
    private String topic;

    @Before
    public void setUp() throws Exception {
        // Pauses Robolectric's choreographer, so frame callbacks are held back instead of running
        // as soon as they are posted.
        ShadowChoreographer.setPaused(true);
        // Comment API state must be set up before the topic below is created and loaded.
        CommentApiTest.setUpComments();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Five comments, so the first page of three leaves two more for the second page (3 + 2 =
        // 5).
        topic = CommentApiTest.newTopic("一", "二", "三", "四", "五");
        // Index 2 needs the first page to hold at least three comments. The cast is needed because
        // getComments returns an untyped list.
        int hot = ((CommentEntity) CommentApiTest.load(topic, 0).getComments().get(2)).getCommentId();
        // After this reply, the tests expect the first page's header to carry exactly one
        // recommend view.
        CommentApi.replyToComment("回复", hot, null);
    }

    @Test
    public void commentViewPagesToTheLastComment() throws Exception {
        CommentView view = new CommentView(activity);
        activity.setContentView(view);
        view.setTopic(topic);
        // Only the first page of three has arrived at this point, so hasMore is still true.
        CommentApiTest.await(() -> view.comments.size() == 3);
        // Adapter row 0 is the recommend header, not a comment row.
        RecommendCommentView header = (RecommendCommentView) view.listView.getAdapter().getView(0, null, view.listView);
        assertEquals(1, header.recommendViews.size());
        assertTrue(view.hasMore);

        // Jumping to the second-to-last row puts the list at its end once the looper has laid it
        // out.
        view.listView.setSelection(view.listView.getCount() - 2);
        CommentApiTest.await(() -> view.listView.isScrolledToBottom());
        // Scroll state 0 is AbsListView's idle state. Going idle at the bottom loads the next
        // page: three comments plus two gives five, and there is nothing left to load.
        new CommentScrollListener(view).onScrollStateChanged(view.listView, 0);
        CommentApiTest.await(() -> view.comments.size() == 5);
        assertFalse(view.hasMore);
    }

    @Test
    public void commentPartViewLoadsTheFirstPageAndPutsAPostedCommentOnTop() throws Exception {
        CommentPartView view = new CommentPartView(activity);
        activity.setContentView(view);
        view.loadBySourceId(topic);
        CommentApiTest.await(() -> view.comments.size() == 3);
        // The header container holds the recommend view followed by the comment rows.
        LinearLayout container = (LinearLayout) view.findViewById(ViewIds.view_comment_header_comment);
        assertTrue(container.getChildAt(0) instanceof RecommendCommentView);
        // Four children: the recommend view plus the three first-page comments.
        assertEquals(4, container.getChildCount());

        view.sendComment("文章页的评论", null, null);
        // The new comment is added to the list, taking it from three to four entries.
        CommentApiTest.await(() -> view.comments.size() == 4);
        assertEquals("文章页的评论", ((CommentEntity) view.comments.get(0)).getContent());
        // The container keeps four children even though the list grew to four comments.
        assertEquals(4, container.getChildCount());

        // reloaded with a topic that has no hot comments, night mode reaches the first row too
        view.loadBySourceId(CommentApiTest.newTopic("甲", "乙"));
        CommentApiTest.await(() -> view.comments.size() == 2);
        // The first argument turns night mode on. The check below reads the message colour from
        // the container's first child.
        view.applyMode(true, 0);
        TextView first = (TextView) container.getChildAt(0).findViewById(ViewIds.item_comment_msg);
        assertEquals(activity.getResources().getColor(ColorRes.common_text_color_night), first.getCurrentTextColor());
    }
}
