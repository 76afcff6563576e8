/*
 * Holds one feedback record plus the fields of the last administrator reply on it.
 * FeedbackDbManager stores these in t_feedback, matches rows by feedbackId and lists them by
 * createTime.
 */
package cn.callalin.android.feedback.entity;

import cn.callalin.android.core.db.BaseEntity;

public class FeedbackEntity extends BaseEntity {

    /**
     * Changing this value makes previously serialized instances fail to deserialize into this
     * class.
     */
    private static final long serialVersionUID = -4917513781929936916L;
    /**
     * Matched against the feedback_id column. It is separate from the id inherited from
     * BaseEntity, which saveFeedbacks copies from an already stored row with the same feedbackId
     * before saving this record.
     */
    private int feedbackId;
    private String content;
    private String userId;
    private String category;
    /**
     * getFeedbacks sorts on the create_time column in descending order, so a larger value lists
     * earlier.
     */
    private long createTime;
    private int adminReplyStatus;// 管理员最后的回复状态
    private long adminDate;
    private String appUser;
    private String adminName;
    private String adminContent;

    public String getAdminContent() {
        return this.adminContent;
    }

    public long getAdminDate() {
        return this.adminDate;
    }

    public String getAdminName() {
        return this.adminName;
    }

    public String getAppUser() {
        return this.appUser;
    }

    public String getCategory() {
        return this.category;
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

    public String getUserId() {
        return this.userId;
    }

    public int getAdminReplyStatus() {
        return this.adminReplyStatus;
    }

    public void setAdminContent(String adminContent) {
        this.adminContent = adminContent;
    }

    public void setAdminDate(long adminDate) {
        this.adminDate = adminDate;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminReplyStatus(int adminReplyStatus) {
        this.adminReplyStatus = adminReplyStatus;
    }

    public void setAppUser(String appUser) {
        this.appUser = appUser;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
