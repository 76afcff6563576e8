/*
 * Static entry points for the comment feature: four request methods check their input, read
 * endpoint URLs from the configured cn.callalin.android.comment.CommentApi singleton, and hand
 * name/value parameters to CommentRequest along with a callback object. The package-private parse
 * methods turn response JSON into CommentEntity and RemarkEntity objects, write each one to
 * CommentDatabase as they go, and fill either a CommentPageData or the entity passed in.
 * parseCommentPage heads the page path: it calls parseCommentList, which calls parseReplies for
 * each comment's embedded replies, and then parseRecommendList. Configuration errors are thrown as
 * checked exceptions through sneakyThrow, while empty content goes to the callback as a failure.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.db.CommentDatabase;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.entity.TopicCountEntity;
import cn.callalin.android.comment.timeutil.CommentRequest;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentApi {

    /**
     * @param remarkContent 评论内容
     * @param parentId      评论id
     */
    public static void replyToComment(String remarkContent, int parentId, CommentCallback callback) {
        // The URL comes from cn.callalin.android.comment.CommentApi, a different class with the same
        // simple name as this one.
        String replyUrl = cn.callalin.android.comment.CommentApi.getInstance().getReplyCreateUrl();
        // The URL check comes before the content check, so an unconfigured endpoint throws even
        // when the reply text is empty.
        if (StringUtils.isEmpty(replyUrl)) {
            // sneakyThrow lets a plain checked Exception escape a method that declares none, so
            // callers are not made to catch it.
            throw sneakyThrow(new Exception("you must call CommentConfig.initialize(..) first"));
        }
        // Empty reply text never reaches the network: the failure message goes to the callback, or
        // nowhere when callback is null.
        if (StringUtils.isEmpty(remarkContent)) {
            if (callback != null) {
                callback.onFailure("请输入评论内容！！");
            }
        } else {
            // The server takes the text under replyContent and the parent comment id under
            // dianpingId, sent as a decimal string; for example, parentId 42 becomes "42".
            List<NameValuePair> parameter = new ArrayList<NameValuePair>();
            parameter.add(new BasicNameValuePair("replyContent", remarkContent));
            parameter.add(new BasicNameValuePair("dianpingId", parentId + ""));
            // CommentRequest.post appends authToken, protocol and form to this same list before
            // sending.
            CommentRequest.post(replyUrl, parameter, new ReplyCallback(callback));
        }
    }

    /**
     * @param placeToken 地理位置标识
     * @param topic      帖子id
     * @param commentId  评论id
     */
    public static void loadReplies(String placeToken, String topic, int commentId, int lastRemarkId, int limit, boolean isOnline, CommentCallback callback) {
        // A numeric topic of zero or below, such as "0" or "-3", ends the call with no request and
        // no callback; a topic like "abc" throws NumberFormatException, is caught, and the request
        // goes ahead with that text.
        try {
            int parse = Integer.parseInt(topic);
            if (parse <= 0) return;
        } catch (Exception e) {
            // a topic that is not a number is not checked
        }
        // Unlike loadComments, placeToken and topic are not checked for emptiness here; only the
        // endpoint URL must be set.
        String loadRemarkUrl = cn.callalin.android.comment.CommentApi.getInstance().getReplyListUrl();
        if (StringUtils.isEmpty(loadRemarkUrl)) {
            throw sneakyThrow(new Exception("you must call CommentConfig.initialize(..) first"));
        }
        // A fresh page object goes to LoadRepliesCallback together with commentId and topic;
        // nothing is returned to the caller.
        CommentPageData commentPageData = new CommentPageData();
        List<NameValuePair> parameter = new ArrayList<NameValuePair>();
        parameter.add(new BasicNameValuePair("topic", topic));
        parameter.add(new BasicNameValuePair("placeToken", placeToken));
        parameter.add(new BasicNameValuePair("dianpingId", String.valueOf(commentId)));
        parameter.add(new BasicNameValuePair("id", String.valueOf(lastRemarkId)));
        parameter.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        CommentRequest.get(loadRemarkUrl, parameter, new LoadRepliesCallback(commentId, commentPageData, callback, topic));
    }

    /**
     * @param placeToken 地理位置标识
     * @param topic      帖子id
     */
    public static void loadComments(String placeToken, String topic, int lastCommentId, int limit, boolean isOnline, CommentCallback callback) {
        // As in loadReplies, a numeric topic of zero or below returns silently, but here a
        // non-numeric topic prints the parse error first. An empty topic also lands in the catch,
        // because Integer.parseInt("") throws, and is then rejected by the emptiness check below.
        try {
            int parse = Integer.parseInt(topic);
            if (parse <= 0) return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing placeToken or topic is thrown as a configuration error rather than reported to
        // the callback.
        if (StringUtils.isEmpty(placeToken) || StringUtils.isEmpty(topic)) {
            throw sneakyThrow(
                    new Exception("you must call CommentConfig.initialize(..) to initialize placeToken and topic"));
        }
        String loadCommentUrl = cn.callalin.android.comment.CommentApi.getInstance().getRecordListUrl();
        if (StringUtils.isEmpty(loadCommentUrl)) {
            throw sneakyThrow(new Exception("you must call CommentConfig.initialize(..) first"));
        }
        CommentPageData commentPageData = new CommentPageData();
        List<NameValuePair> parameter = new ArrayList<NameValuePair>();
        parameter.add(new BasicNameValuePair("topic", topic));
        parameter.add(new BasicNameValuePair("placeToken", placeToken));
        // lastCommentId goes out as id; CommentDatabase.queryComments takes the same value locally
        // and treats 0 or less as the first page.
        parameter.add(new BasicNameValuePair("id", String.valueOf(lastCommentId)));
        parameter.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        // The page object is wrapped in a one-element array, so LoadCommentsCallback gets a holder
        // whose element it can swap, together with the original paging arguments.
        CommentRequest.get(loadCommentUrl, parameter, new LoadCommentsCallback(new CommentPageData[]{commentPageData}, placeToken, topic, lastCommentId, limit, callback));
    }

    /**
     * @param commentContent 评论内容
     * @param placeToken     地理位置标识
     * @param topic          帖子id
     * @param scores         评分
     */
    public static void publishComment(String commentContent, final String placeToken, final String topic, int[] scores, boolean anonymous, final CommentCallback callback) {
        // Order of checks: placeToken and topic, then the endpoint URL, both thrown; only after
        // that is empty content reported to the callback.
        if (StringUtils.isEmpty(placeToken) || StringUtils.isEmpty(topic)) {
            throw sneakyThrow(
                    new Exception("you must call CommentConfig.initialize(..) to initialize placeToken and topic"));
        }
        String commentUrl = cn.callalin.android.comment.CommentApi.getInstance().getRecordCreateUrl();
        if (StringUtils.isEmpty(commentUrl)) {
            throw sneakyThrow(new Exception("you must call CommentConfig.initialize(..) first"));
        }
        if (StringUtils.isEmpty(commentContent)) {
            if (callback != null) {
                callback.onFailure("请输入评论内容！！");
            }
        } else {
            List<NameValuePair> parameter = new ArrayList<NameValuePair>();
            parameter.add(new BasicNameValuePair("topic", topic));
            parameter.add(new BasicNameValuePair("placeToken", placeToken));
            parameter.add(new BasicNameValuePair("content", commentContent));
            // anonymous is sent as the text "true" or "false".
            parameter.add(new BasicNameValuePair("anonymity", String.valueOf(anonymous)));
            // A null scores array sends no score fields; otherwise at most ten are sent, named
            // from score1 upward. For example, {4, 5, 3} adds score1=4, score2=5 and score3=3,
            // while a 12-element array stops at score10 and drops the last two.
            if (scores != null) {
                int length = scores.length > 10 ? 10 : scores.length;
                for (int i = 0; i < length; i++) {
                    parameter.add(new BasicNameValuePair("score" + (i + 1), scores[i] + ""));
                }
            }
            CommentRequest.post(commentUrl, parameter, new PublishCallback(placeToken, topic, callback));
        }
    }

    /**
     * Builds a RemarkEntity for each element of a reply JSON array, saving each to the database,
     * then files the whole list in the map under the dianpingId of the last element only, so every
     * reply in the array lands under that one key. An empty array leaves commentId at 0 and maps
     * an empty list under key 0.
     */
    private static void parseReplies(String replyJsonString, Map<Integer, List<RemarkEntity>> commentPageData) {
        if (!StringUtils.isEmpty(replyJsonString)) {
            try {
                List<RemarkEntity> remarkEntities = new ArrayList<RemarkEntity>();
                JSONArray replyArray = new JSONArray(replyJsonString);
                int arrLength = replyArray.length();
                int commentId = 0;
                for (int i = 0; i < arrLength; i++) {
                    JSONObject replyJsonObj = replyArray.getJSONObject(i);
                    RemarkEntity remarkEntity = new RemarkEntity();
                    remarkEntity.setCommentId(replyJsonObj.optInt("dianpingId"));
                    commentId = remarkEntity.getCommentId();
                    remarkEntity.setRemarkId(replyJsonObj.optInt("id"));
                    remarkEntity.setRemark(replyJsonObj.optString("replyContent"));
                    remarkEntity.setUpdateTime(replyJsonObj.optLong("createTime"));
                    remarkEntity.setUserId(replyJsonObj.optString("userId"));
                    remarkEntity.setNickname(replyJsonObj.optString("nickname"));
                    remarkEntities.add(remarkEntity);
                    // saveRemark inserts only when no row has this remark_id, so parsing the same
                    // replies again adds no duplicates.
                    CommentDatabase.getInstance().saveRemark(remarkEntity);
                }
                commentPageData.put(commentId, remarkEntities);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * An empty list skips the database; both list parsers call this after their loops.
     */
    private static void saveComments(List<CommentEntity> entities) {
        if (!StringUtils.isEmptyCollection(entities)) {
            CommentDatabase.getInstance().saveComments(entities);
        }
    }

    /**
     * Reads the root-level recommendList array into CommentEntity objects appended to
     * commentEntities, then saves them. It maps the same fields as parseCommentList except the
     * reply count, the quote count and the embedded replyList. When the array is absent, the list
     * stays as given and nothing is saved; a non-object element throws JSONException to the
     * caller.
     */
    private static void parseRecommendList(List<CommentEntity> commentEntities, String placeToken, String topic, JSONObject rootNode) throws JSONException {
        //parse recommend list
        JSONArray recommendArray = rootNode.optJSONArray("recommendList");
        if (recommendArray != null) {
            int size = recommendArray.length();
            for (int j = 0; j < size; j++) {
                JSONObject dianpingObj = recommendArray.getJSONObject(j);
                CommentEntity commentEntity = new CommentEntity();
                commentEntity.setCommentId(dianpingObj.optInt("id"));
                commentEntity.setCaiCount(dianpingObj.optInt("caiCount"));
                commentEntity.setZanCount(dianpingObj.optInt("zanCount"));
                commentEntity.setContent(dianpingObj.optString("content"));
                // The recommend flag is stored as cream 1 or 0; CommentDatabase.queryComments
                // picks hot comments with cream=1.
                commentEntity.setCream(dianpingObj.optBoolean("recommend") ? 1 : 0);
                commentEntity.setHeadUrl(dianpingObj.optString("avatar"));
                commentEntity.setGender(dianpingObj.optInt("gender"));
                // Comments that come from the server are marked as sent, with value 1.
                commentEntity.setSendSuccess(1);
                commentEntity.setScore1(dianpingObj.optInt("score1"));
                commentEntity.setScore2(dianpingObj.optInt("score2"));
                commentEntity.setScore3(dianpingObj.optInt("score3"));
                commentEntity.setScore4(dianpingObj.optInt("score4"));
                commentEntity.setScore5(dianpingObj.optInt("score5"));
                commentEntity.setScore6(dianpingObj.optInt("score6"));
                commentEntity.setScore7(dianpingObj.optInt("score7"));
                commentEntity.setScore8(dianpingObj.optInt("score8"));
                commentEntity.setScore9(dianpingObj.optInt("score9"));
                commentEntity.setScore10(dianpingObj.optInt("score10"));
                commentEntity.setNickName(dianpingObj.optString("nickname"));
                commentEntity.setSendTime(dianpingObj.optLong("createTime"));
                commentEntity.setAuthToken(dianpingObj.optString("authToken"));
                // placeToken and topic come from the request, not the JSON, so these rows match
                // the topic and token filter in CommentDatabase.queryComments.
                commentEntity.setToken(placeToken);
                commentEntity.setTopic(topic);
                commentEntities.add(commentEntity);
            }
            saveComments(commentEntities);
        }
    }

    /**
     * Reads the data array of the dianpingList object into CommentEntity objects and collects each
     * comment's embedded replies into remarkMap through parseReplies. The whole list is saved only
     * after every element has parsed. If getJSONObject throws partway through, the exception
     * reaches the caller and none of this batch's comments are saved, although replies parsed so
     * far already are.
     */
    private static void parseCommentList(List<CommentEntity> commentEntities, Map<Integer, List<RemarkEntity>> remarkMap, String placeToken, String topic, JSONObject rootNode) throws JSONException {
        if (rootNode != null) {
            JSONArray infoArray = rootNode.optJSONArray("data");
            if (infoArray != null) {
                int size = infoArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject dianpingObj = infoArray.getJSONObject(i);
                    CommentEntity commentEntity = new CommentEntity();
                    commentEntity.setCommentId(dianpingObj.optInt("id"));
                    commentEntity.setCaiCount(dianpingObj.optInt("caiCount"));
                    commentEntity.setZanCount(dianpingObj.optInt("zanCount"));
                    commentEntity.setContent(dianpingObj.optString("content"));
                    commentEntity.setCream(dianpingObj.optBoolean("recommend") ? 1 : 0);
                    commentEntity.setHeadUrl(dianpingObj.optString("avatar"));
                    commentEntity.setGender(dianpingObj.optInt("gender"));
                    commentEntity.setSendSuccess(1);
                    commentEntity.setScore1(dianpingObj.optInt("score1"));
                    commentEntity.setScore2(dianpingObj.optInt("score2"));
                    commentEntity.setScore3(dianpingObj.optInt("score3"));
                    commentEntity.setScore4(dianpingObj.optInt("score4"));
                    commentEntity.setScore5(dianpingObj.optInt("score5"));
                    commentEntity.setScore6(dianpingObj.optInt("score6"));
                    commentEntity.setScore7(dianpingObj.optInt("score7"));
                    commentEntity.setScore8(dianpingObj.optInt("score8"));
                    commentEntity.setScore9(dianpingObj.optInt("score9"));
                    commentEntity.setScore10(dianpingObj.optInt("score10"));
                    commentEntity.setNickName(dianpingObj.optString("nickname"));
                    commentEntity.setRemarkCount(dianpingObj.optInt("replyCount"));
                    commentEntity.setQuoteCount(dianpingObj.optInt("quoteCount"));
                    commentEntity.setSendTime(dianpingObj.optLong("createTime"));
                    commentEntity.setAuthToken(dianpingObj.optString("authToken"));
                    commentEntity.setToken(placeToken);
                    commentEntity.setTopic(topic);
                    //parse remark
                    JSONArray remarkJsonArray = dianpingObj.optJSONArray("replyList");
                    if (remarkJsonArray != null) {
                        // The raw replyList JSON is also kept in the entity's remark field;
                        // CommentDatabase.queryComments parses this text back into remarks when
                        // building pages from the database.
                        commentEntity.setRemark(remarkJsonArray.toString());
                        // parseReplies files these replies under the dianpingId of the last reply,
                        // not under commentEntity's id.
                        parseReplies(remarkJsonArray.toString(), remarkMap);
                    }
                    commentEntities.add(commentEntity);
                }
                //save comment infos to db
                saveComments(commentEntities);
            }
        }


    }

    /**
     * Fills commentPageData from one page of replies: total becomes the remark count both on the
     * page and in the comments table, and itemList becomes the remarks list, with each remark
     * saved as it is read. A missing total reads as 0 and is still written, since
     * updateRemarkCount ignores only negative values; a missing itemList leaves the page's remarks
     * unset. Parse errors are printed and swallowed, so the page keeps whatever was set before the
     * failure.
     */
    static void parseRemarkPage(int commentId, String resultStr, CommentPageData commentPageData) {
        if (!StringUtils.isEmpty(resultStr)) {
            try {
                JSONObject response = new JSONObject(resultStr);
                int remarkCount = response.optInt("total");
                CommentDatabase.getInstance().updateRemarkCount(commentId, remarkCount);
                commentPageData.setRemarkCount(remarkCount);
                JSONArray remarkJsonArray = response.optJSONArray("itemList");
                List<RemarkEntity> remarkEntities = new ArrayList<RemarkEntity>();
                if (remarkJsonArray != null) {
                    int arrLength = remarkJsonArray.length();
                    for (int i = 0; i < arrLength; i++) {
                        RemarkEntity remarkEntity = new RemarkEntity();
                        JSONObject remarkJsonObj = remarkJsonArray.getJSONObject(i);
                        remarkEntity.setCommentId(remarkJsonObj.optInt("dianpingId"));
                        remarkEntity.setNickname(remarkJsonObj.optString("nickname"));
                        remarkEntity.setRemark(remarkJsonObj.optString("replyContent"));
                        remarkEntity.setRemarkId(remarkJsonObj.optInt("id"));
                        remarkEntity.setUserId(remarkJsonObj.optString("userId"));
                        remarkEntity.setUpdateTime(remarkJsonObj.optLong("createTime"));
                        remarkEntities.add(remarkEntity);
                        CommentDatabase.getInstance().saveRemark(remarkEntity);
                    }
                    commentPageData.setRemarks(remarkEntities);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the given entity in place from one comment object and saves it;
     * CommentDatabase.saveComment matches an existing row by comment_id. Unlike the list parsers,
     * this reads no remark count, quote count or replies. An empty or unparsable string leaves the
     * entity unchanged, because the JSONObject constructor throws before any setter runs.
     */
    static void parseCommentDetail(String resultStr, CommentEntity commentEntity, String placeToken, String topic) {
        if (!StringUtils.isEmpty(resultStr)) {
            try {
                JSONObject dianpingObj = new JSONObject(resultStr);
                commentEntity.setCommentId(dianpingObj.optInt("id"));
                commentEntity.setCaiCount(dianpingObj.optInt("caiCount"));
                commentEntity.setZanCount(dianpingObj.optInt("zanCount"));
                commentEntity.setContent(dianpingObj.optString("content"));
                commentEntity.setCream(dianpingObj.optBoolean("recommend") ? 1 : 0);
                commentEntity.setHeadUrl(dianpingObj.optString("avatar"));
                commentEntity.setGender(dianpingObj.optInt("gender"));
                commentEntity.setSendSuccess(1);
                commentEntity.setScore1(dianpingObj.optInt("score1"));
                commentEntity.setScore2(dianpingObj.optInt("score2"));
                commentEntity.setScore3(dianpingObj.optInt("score3"));
                commentEntity.setScore4(dianpingObj.optInt("score4"));
                commentEntity.setScore5(dianpingObj.optInt("score5"));
                commentEntity.setScore6(dianpingObj.optInt("score6"));
                commentEntity.setScore7(dianpingObj.optInt("score7"));
                commentEntity.setScore8(dianpingObj.optInt("score8"));
                commentEntity.setScore9(dianpingObj.optInt("score9"));
                commentEntity.setScore10(dianpingObj.optInt("score10"));
                commentEntity.setNickName(dianpingObj.optString("nickname"));
                commentEntity.setSendTime(dianpingObj.optLong("createTime"));
                commentEntity.setAuthToken(dianpingObj.optString("authToken"));
                commentEntity.setToken(placeToken);
                commentEntity.setTopic(topic);
                CommentDatabase.getInstance().saveComment(commentEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the given remark in place and saves it. saveRemark does not overwrite an already
     * stored remark_id, so the database keeps its first copy while the entity carries the new
     * values.
     */
    static void parseRemarkDetail(String resultStr, RemarkEntity remarkEntity) {
        if (!StringUtils.isEmpty(resultStr)) {
            try {
                JSONObject remarkJsonObj = new JSONObject(resultStr);
                remarkEntity.setCommentId(remarkJsonObj.optInt("dianpingId"));
                remarkEntity.setRemarkId(remarkJsonObj.optInt("id"));
                remarkEntity.setRemark(remarkJsonObj.optString("replyContent"));
                remarkEntity.setUpdateTime(remarkJsonObj.optLong("createTime"));
                remarkEntity.setUserId(remarkJsonObj.optString("userId"));
                remarkEntity.setNickname(remarkJsonObj.optString("nickname"));
                CommentDatabase.getInstance().saveRemark(remarkEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The dianpingList object supplies the total and the comment array, and the root supplies
     * recommendList. The total is saved as the topic's count, stamped with the current time,
     * replacing any earlier row for the same token and topic. The page's comments, hot comments
     * and reply map are set only after both lists parse; any exception is printed and leaves those
     * three unset, while earlier database writes remain.
     */
    static void parseCommentPage(String resultStr, CommentPageData commentPageData, String placeToken, String topic) {
        if (!StringUtils.isEmpty(resultStr) && resultStr != null) {
            try {
                JSONObject rootNode = new JSONObject(resultStr);
                List<CommentEntity> commentEntities = new ArrayList<CommentEntity>();
                List<CommentEntity> recommendEntities = new ArrayList<CommentEntity>();
                // parseReplies fills this map keyed by comment id; for example, replies carrying
                // dianpingId 17 end up under key 17.
                Map<Integer, List<RemarkEntity>> remarkMap = new HashMap<Integer, List<RemarkEntity>>();
                //parse comment
                JSONObject dianpingObj = rootNode.optJSONObject("dianpingList");
                int commentCount = dianpingObj.optInt("total");
                commentPageData.setCommentCount(commentCount);
                TopicCountEntity topicCountEntity = new TopicCountEntity();
                topicCountEntity.setToken(placeToken);
                topicCountEntity.setTopic(topic);
                topicCountEntity.setCommentCount(commentCount);
                topicCountEntity.setCreateTime(System.currentTimeMillis());
                CommentDatabase.getInstance().saveTopicCount(topicCountEntity);
                //parse comment list
                parseCommentList(commentEntities, remarkMap, placeToken, topic, dianpingObj);
                //parse recommend list
                parseRecommendList(recommendEntities, placeToken, topic, rootNode);
                commentPageData.setComments(commentEntities);
                commentPageData.setHotComments(recommendEntities);
                commentPageData.setRemarkMap(remarkMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler asks for no throws
        // clause, yet the unchecked cast does nothing at run time and the original checked
        // Exception is what propagates. The method never returns; its RuntimeException return type
        // lets callers write throw sneakyThrow(...) so the compiler treats that branch as ending.
        throw (T) thrown;
    }

}
