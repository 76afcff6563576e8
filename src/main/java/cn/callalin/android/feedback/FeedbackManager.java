/*
 * Builds a FeedbackEntity from the text, the contact, the app name and the configured category,
 * saves it through FeedbackDbManager and returns it. Call init first, or the entity's app user is
 * null.
 */
package cn.callalin.android.feedback;

import cn.callalin.android.feedback.entity.FeedbackEntity;
import cn.callalin.android.feedback.storage.FeedbackDbManager;

import java.util.Collections;

/**
 * Records the user's feedback in the local feedback database, filed under the app name given to
 * init and the category of FeedbackConfig.
 */
public class FeedbackManager {

    private static String appName;

    public static void init(String appName) {
        FeedbackManager.appName = appName;
    }

    /**
     * Stores new feedback under the next free feedback id. The contact, when the screen asks for
     * one, is kept as the feedback's user id.
     */
    public static FeedbackEntity send(String content, String contact) {
        FeedbackDbManager db = FeedbackDbManager.getInstance();
        // Ids start at 1 and go one past the largest stored id: stored ids 1, 2 and 5 give 6, and
        // the gap at 3 is never reused.
        int feedbackId = 1;
        for (FeedbackEntity stored : db.getFeedbacks()) {
            feedbackId = Math.max(feedbackId, stored.getFeedbackId() + 1);
        }
        FeedbackEntity feedback = new FeedbackEntity();
        feedback.setFeedbackId(feedbackId);
        feedback.setContent(content);
        feedback.setUserId(contact);
        feedback.setAppUser(appName);
        feedback.setCategory(FeedbackConfig.getInstance().getCategory());
        // Creation time in milliseconds since the epoch.
        feedback.setCreateTime(System.currentTimeMillis());
        db.saveFeedbacks(Collections.singletonList(feedback));
        return feedback;
    }
}
