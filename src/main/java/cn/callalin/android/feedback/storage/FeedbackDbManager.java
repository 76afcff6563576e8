/*
 * Provides local storage for feedback threads through a lazily created singleton that opens
 * feedback.db. It upserts feedback records by feedbackId, and inserts, lists and replaces the
 * replies of one feedback selected by feedback_id. The read methods return an immutable empty list
 * for an empty result, so callers can iterate without a check but must not add to the result.
 */
package cn.callalin.android.feedback.storage;

import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.DatabaseManager;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.feedback.entity.FeedbackEntity;
import cn.callalin.android.feedback.entity.ReplysEntity;

import java.util.Collections;
import java.util.List;

public class FeedbackDbManager {

    private DatabaseManager database;
    private static FeedbackDbManager instance;

    private FeedbackDbManager() {
        // The schema comes from feedback_db.sql at version 1, and the database is built once, in
        // the private constructor, so every caller shares it.
        this.database = new DatabaseBuilder().setCreateSqlFile("feedback_db.sql")
                .setDbName("feedback.db").setVersion(1).build();
    }

    public synchronized static FeedbackDbManager getInstance() {
        if (instance == null)
            instance = new FeedbackDbManager();
        return instance;
    }

    public void saveFeedbacks(List<FeedbackEntity> feedbackList) {
        for (FeedbackEntity feedback : feedbackList) {
            // This is an upsert: an incoming record with feedbackId 7 that is already stored takes
            // that row's id before save, while one not found keeps its own id.
            FeedbackEntity one = database.queryFirst(FeedbackEntity.class, new SqlQuery(
                    "SELECT * FROM t_feedback WHERE feedback_id=" + feedback.getFeedbackId()));
            if (one != null) {
                feedback.setId(one.getId());
            }
            database.save(feedback);
        }
    }

    public List<FeedbackEntity> getFeedbacks() {
        List<FeedbackEntity> list = database.queryEntities(FeedbackEntity.class, new SqlQuery(
                "SELECT * FROM t_feedback ORDER BY create_time DESC"));
        if (StringUtils.isEmptyCollection(list)) {
            list = Collections.emptyList();
        }
        return list;
    }

    public List<ReplysEntity> getReplys(int feedbackId) {
        List<ReplysEntity> list = database.queryEntities(ReplysEntity.class, new SqlQuery(
                "SELECT * FROM t_replys WHERE feedback_id=" + feedbackId + " ORDER BY create_time ASC"));
        if (StringUtils.isEmptyCollection(list)) {
            list = Collections.emptyList();
        }
        return list;
    }

    public void saveReplys(int feedbackId, List<ReplysEntity> replyList) {
        for (ReplysEntity reply : replyList) {
            // Calling this twice with the same list inserts every reply twice; replaceReplys
            // avoids that by deleting the thread's rows first.
            reply.setFeedbackId(feedbackId);
            database.insert(reply);
        }
    }

    public void saveReply(int feedbackId, ReplysEntity reply) {
        reply.setFeedbackId(feedbackId);
        database.insert(reply);
    }

    public void replaceReplys(int feedbackId, List<ReplysEntity> replysList) {
        // Deleting must come before inserting, because the reverse order would delete the replies
        // just saved.
        database.deleteRows("t_replys", "feedback_id=" + feedbackId, null);
        saveReplys(feedbackId, replysList);
    }

}
