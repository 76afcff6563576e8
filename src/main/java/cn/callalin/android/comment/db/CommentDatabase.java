/*
 * Local SQLite store for comments, their replies and per-topic comment totals, reached through one
 * lazily created instance. The constructor sets up comment.db at version 2 from
 * create_comment_db.sql and registers this object as the upgrade listener. The network parsers
 * feed it through saveComment(s), saveRemark, saveTopicCount and updateRemarkCount, and
 * queryComments reads a CommentPageData back, re-parsing the reply JSON kept in each comment row.
 * Writes differ by kind: a comment takes the id of a stored row with the same comment_id, a remark
 * is inserted only when new, and a topic count is replaced.
 */
package cn.callalin.android.comment.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.entity.TopicCountEntity;
import cn.callalin.android.core.db.DatabaseManager;
import cn.callalin.android.core.db.DbUpgradeListener;
import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentDatabase implements DbUpgradeListener {
    private DatabaseManager database;
    private static CommentDatabase instance;

    private CommentDatabase() {
        DatabaseBuilder dbBuilder = new DatabaseBuilder();
        dbBuilder.setDbName("comment.db");
        dbBuilder.setVersion(2);
        dbBuilder.setCreateSqlFile("create_comment_db.sql");
        dbBuilder.setUpgradeListener(this);
        database = dbBuilder.build();
    }

    /**
     * Created on the first call; every later call returns the same object, so all callers share
     * one DatabaseManager.
     */
    public static CommentDatabase getInstance() {
        if (instance == null) {
            instance = new CommentDatabase();
        }
        return instance;
    }

    /**
     * Same field mapping as CommentApi.parseReplies, but the list is keyed by the commentId passed
     * in rather than by the JSON, and every remark read is saved again, with saveRemark skipping
     * ids already stored. An empty array still puts an empty list under commentId; invalid JSON is
     * printed and leaves the map unchanged.
     */
    private void parseRemarks(String remarkJsonStr, int commentId, Map<Integer, List<RemarkEntity>> remarkMap) {
        if (StringUtils.isNotEmpty(remarkJsonStr)) {
            try {
                JSONArray replyArray = new JSONArray(remarkJsonStr);
                int arrLength = replyArray.length();
                List<RemarkEntity> remarkEntities = new ArrayList<RemarkEntity>();
                for (int j = 0; j < arrLength; j++) {
                    JSONObject remarkJsonObj = replyArray.getJSONObject(j);
                    RemarkEntity remarkEntity = new RemarkEntity();
                    remarkEntity.setCommentId(remarkJsonObj.optInt("dianpingId"));
                    remarkEntity.setRemarkId(remarkJsonObj.optInt("id"));
                    remarkEntity.setRemark(remarkJsonObj.optString("replyContent"));
                    remarkEntity.setUpdateTime(remarkJsonObj.optLong("createTime"));
                    remarkEntity.setUserId(remarkJsonObj.optString("userId"));
                    remarkEntity.setNickname(remarkJsonObj.optString("nickname"));
                    remarkEntities.add(remarkEntity);
                    CommentDatabase.getInstance().saveRemark(remarkEntity);
                }
                remarkMap.put(commentId, remarkEntities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public TopicCountEntity getTopicCount(String placeToken, String topic) {
        // Returns null without querying when either key is empty.
        if (StringUtils.isEmpty(placeToken) || StringUtils.isEmpty(topic)) return null;
        return database.queryFirst(TopicCountEntity.class, SqlQuery.create("select * from t_topic_count where token=? and topic=?", placeToken, topic));
    }

    /**
     * Builds a page from local rows and returns null when placeToken or topic is empty or no
     * comment matches. Comments come in descending comment_id order; a positive lastCommentId
     * keeps only smaller ids, and a limit of zero or below becomes 25. For example, lastCommentId
     * 120 with limit 0 returns up to 25 comments with ids below 120.
     */
    public CommentPageData queryComments(String placeToken, String topic, int lastCommentId, int limit) {
        long beginTime = System.currentTimeMillis();
        CommentPageData commentPageData = new CommentPageData();
        if (StringUtils.isEmpty(placeToken) || StringUtils.isEmpty(topic)) {
            return null;
        }
        StringBuilder sql = new StringBuilder();
        sql.append("select * from t_comment where topic= ? and token=?");
        if (lastCommentId > 0) {
            sql.append(" and comment_id<").append(lastCommentId);
        }
        sql.append(" order by comment_id desc limit ").append(limit > 0 ? limit : 25);
        List<CommentEntity> commentEntities = database.queryEntities(CommentEntity.class, SqlQuery.create(sql.toString(), topic, placeToken));
        Log.i("CommentDatabase", "1111111111111---" + (System.currentTimeMillis() - beginTime));
        beginTime = System.currentTimeMillis();
        if (StringUtils.isEmptyCollection(commentEntities)) {
            commentPageData = null;
        } else {
            commentPageData.setComments(commentEntities);
            //parse remarks
            Map<Integer, List<RemarkEntity>> remarkMap = new HashMap<Integer, List<RemarkEntity>>();
            for (CommentEntity commentEntity : commentEntities) {
                String remarkJsonStr = commentEntity.getRemark();
                int commentId = commentEntity.getCommentId();
                parseRemarks(remarkJsonStr, commentId, remarkMap);
            }
            commentPageData.setRemarkMap(remarkMap);
            Log.i("CommentDatabase", "2222222222222---" + (System.currentTimeMillis() - beginTime));
            beginTime = System.currentTimeMillis();
            if (lastCommentId <= 0) {
                //第一次查询，需要返回精彩点评
                StringBuilder cSql = new StringBuilder();
                cSql.append("select * from t_comment where topic=? and token=? and cream=1");
                // The hot list has no limit or ordering and takes every cream=1 row for the topic
                // and token.
                List<CommentEntity> cCommentEntities = database.queryEntities(CommentEntity.class, SqlQuery.create(cSql.toString(), topic, placeToken));
                commentPageData.setHotComments(cCommentEntities);
            }
            Log.i("CommentDatabase", "3333333333333---" + (System.currentTimeMillis() - beginTime));
            // The total comes from the last saved topic count; without one, the page keeps
            // whatever count CommentPageData starts with.
            TopicCountEntity topicCountEntity = getTopicCount(placeToken, topic);
            if (topicCountEntity != null) {
                commentPageData.setCommentCount(topicCountEntity.getCommentCount());
            }
        }
        return commentPageData;
    }

    public void updateRemarkCount(int commentId, int remarkCount) {
        // Negative counts are ignored, while 0 is written; every t_comment row with this
        // comment_id is updated.
        if (remarkCount >= 0) {
            ContentValues values = new ContentValues();
            values.put("remark_count", remarkCount);
            database.updateByClass(CommentEntity.class, values, "comment_id=?", new String[]{"" + commentId});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 版本升级后的操作
        if (oldVersion == 1) {
            db.execSQL("alter table t_comment add column remark text");
            db.execSQL("create index topic_idx on t_comment(topic,token)");
        }
    }

    public void saveComment(CommentEntity commentEntity) {
        if (commentEntity != null) {
            // Upsert by comment_id: the stored row's id is copied onto the entity before save, so
            // a comment downloaded again carries its existing row's id instead of none.
            CommentEntity entity = database.queryFirst(CommentEntity.class, SqlQuery.create("select * from t_comment where comment_id=?", "" + commentEntity.getCommentId()));
            if (entity != null) {
                commentEntity.setId(entity.getId());
            }
            database.save(commentEntity);
        }
    }

    public void saveRemark(RemarkEntity remarkEntity) {
        if (remarkEntity != null) {
            RemarkEntity entity = database.queryFirst(RemarkEntity.class, SqlQuery.create("select * from t_remark where remark_id=?", "" + remarkEntity.getRemarkId()));
            // Remarks are insert-only: a stored remark_id is never updated with newer content.
            if (entity == null) {
                database.insert(remarkEntity);
            }
        }
    }

    public void saveTopicCount(TopicCountEntity entity) {
        if (entity != null) {
            // Delete followed by insert keeps at most one count row per token and topic.
            database.deleteByClass(TopicCountEntity.class, "token=? and topic=?", new String[]{entity.getToken(), entity.getTopic()});
            database.insert(entity);
        }
    }

    public void saveComments(List<CommentEntity> entities) {
        //save comment infos to db
        if (!StringUtils.isEmptyCollection(entities)) {
            // Each entity costs one lookup and one save through saveComment.
            for (CommentEntity entity : entities) {
                saveComment(entity);
            }
        }
    }
}
