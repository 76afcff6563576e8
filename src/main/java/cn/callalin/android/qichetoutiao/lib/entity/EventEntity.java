/*
 * Persisted record of one user action on an article, with its time and viewing duration;
 * ActionUploadCallback clears the stored events after an upload succeeds. It holds only getters
 * and setters with no checks, so any action type or duration is stored as given.
 */
package cn.callalin.android.qichetoutiao.lib.entity;

import cn.callalin.android.core.db.BaseEntity;

public class EventEntity extends BaseEntity {
    private int actionType;//用户行为类型

    private long articleId;//新闻id

    private long timestamp;//互动时间戳

    private long duration;//浏览时长

    public int getActionType() {
        return actionType;
    }

    public long getArticleId() {
        return articleId;
    }

    public long getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
