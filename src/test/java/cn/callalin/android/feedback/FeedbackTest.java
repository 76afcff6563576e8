/*
 * Exercises feedback from the screen down to its database. FeedbackActivity sends what is typed.
 * The stored feedback carries the app user given to FeedbackManager.init and the category set on
 * FeedbackConfig. FeedbackDbManager stores feedbacks and their replies, which the list shows
 * together. setUp nulls FeedbackDbManager's static instance so each test builds a manager over the
 * current application. The two helpers build entities with only the fields the assertions read.
 */
package cn.callalin.android.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.feedback.entity.FeedbackEntity;
import cn.callalin.android.feedback.entity.ReplysEntity;
import cn.callalin.android.feedback.storage.FeedbackDbManager;
import cn.callalin.android.qichetoutiao.lib.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The same application object is passed to CoreContext and used later to read string
        // resources.
        app = RuntimeEnvironment.getApplication();
        CoreContext.init(app);
        // Each test has a fresh application: drop the database manager built over the last one.
        Field instance = FeedbackDbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static FeedbackEntity feedback(int feedbackId, String content, long createTime) {
        FeedbackEntity feedback = new FeedbackEntity();
        feedback.setFeedbackId(feedbackId);
        feedback.setContent(content);
        feedback.setCreateTime(createTime);
        return feedback;
    }

    private static ReplysEntity reply(String nickName, String content) {
        ReplysEntity reply = new ReplysEntity();
        reply.setNickName(nickName);
        reply.setContent(content);
        return reply;
    }

    @Test
    public void feedbackIsStoredAndListedWithReplies() {
        FeedbackManager.init("qichetoutiao");
        // The config is set before setupActivity, and the contact field's GONE state is checked
        // right after creation.
        FeedbackConfig.getInstance().setCategory("news");
        FeedbackConfig.getInstance().setShowContact(false);
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.feedback_list);
        EditText content = (EditText) activity.findViewById(R.id.et_feedback_content);
        assertEquals(View.GONE, activity.findViewById(R.id.feedback_contact).getVisibility());

        // Text made only of spaces counts as empty. Once the main looper runs, a toast appears and
        // nothing is added to the list.
        content.setText("   ");
        activity.findViewById(R.id.feedback_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());

        content.setText("Brakes squeak");
        activity.findViewById(R.id.feedback_send).performClick();
        // A real send adds the row and clears the input at once, without a looper idle.
        assertEquals(1, list.getCount());
        assertEquals("", content.getText().toString());
        // Index 0 of getFeedbacks is the feedback just sent, because it is the only row.
        FeedbackEntity stored = FeedbackDbManager.getInstance().getFeedbacks().get(0);
        assertEquals("qichetoutiao", stored.getAppUser());
        assertEquals("news", stored.getCategory());

        // A reply saved straight into the database shows only in a newly created activity. The row
        // is formatted as content, a newline, the nickname, a colon and the reply.
        FeedbackDbManager.getInstance().saveReply(stored.getFeedbackId(), reply("Service", "Passed on"));
        activity = Robolectric.setupActivity(FeedbackActivity.class);
        list = (ListView) activity.findViewById(R.id.feedback_list);
        assertEquals("Brakes squeak\nService: Passed on", list.getAdapter().getItem(0));
    }

    @Test
    public void feedbackKeepsOneRowPerFeedbackIdAndNewOnesTakeTheNextId() {
        FeedbackDbManager db = FeedbackDbManager.getInstance();
        db.saveFeedbacks(Arrays.asList(feedback(5, "old", 1000)));
        // Saving feedback id 5 again overwrites its row instead of adding one. Two rows remain,
        // listed newest createTime first: 2000 before 1000.
        db.saveFeedbacks(Arrays.asList(feedback(5, "edited", 1000), feedback(6, "newer", 2000)));

        List<FeedbackEntity> stored = db.getFeedbacks();
        assertEquals(2, stored.size());
        assertEquals("newer", stored.get(0).getContent());
        assertEquals("edited", stored.get(1).getContent());
        // A feedback sent through FeedbackManager takes one past the highest stored id, here 6 + 1
        // = 7. The second argument is empty.
        assertEquals(7, FeedbackManager.send("next", "").getFeedbackId());

        db.saveReplys(5, Arrays.asList(reply("a", "1"), reply("b", "2")));
        // After replaceReplys only the given reply is left for feedback 5, so the two saved before
        // it are gone.
        db.replaceReplys(5, Arrays.asList(reply("c", "3")));
        assertEquals(1, db.getReplys(5).size());
        assertEquals("3", db.getReplys(5).get(0).getContent());
    }
}
