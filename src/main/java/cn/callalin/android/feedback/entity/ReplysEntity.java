/*
 * One reply in a feedback thread, stored in t_replys. FeedbackDbManager links it to its feedback
 * through feedbackId and lists a thread's replies oldest first by createTime.
 */
package cn.callalin.android.feedback.entity;

import cn.callalin.android.core.db.BaseEntity;

public class ReplysEntity extends BaseEntity {

    /**
     * Changing this value makes previously serialized instances fail to deserialize into this
     * class.
     */
    private static final long serialVersionUID = 1966547709181917862L;
    private int replyId;
    /**
     * saveReply and saveReplys overwrite this with the feedbackId they are given, so a value set
     * here before saving is replaced.
     */
    private int feedbackId;// 评论主题的id
    private String content;
    private String userId;
    private String nickName;
    private int adminReply;// 是否为管理员回复
    /**
     * getReplys orders on create_time ascending, so smaller values come first.
     */
    private long createTime;
    private String appUser;

    public String getAppUser() {
        return this.appUser;
    }

    public String getContent() {
        return this.content;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getFeedbackId() {
        return this.feedbackId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getReplyId() {
        return this.replyId;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getAdminReply() {
        return this.adminReply;
    }

    public void setAdminReply(int adminReply) {
        this.adminReply = adminReply;
    }

    public void setAppUser(String appUser) {
        this.appUser = appUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
