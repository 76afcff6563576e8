/*
 * Persisted record tying an article to a user action type and the time of that action; plain
 * fields with getters and setters and no checks on the values.
 */
package cn.callalin.android.qichetoutiao.lib.entity;

import cn.callalin.android.core.db.BaseEntity;

public class UserArticleEntity extends BaseEntity {

	private int actionType;//用户行为类型

	private long articleId;//新闻id

	private long updateTime;//互动时间戳

	public int getActionType() {
		return actionType;
	}

	public long getArticleId() {
		return articleId;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public void setArticleId(long articleId) {
		this.articleId = articleId;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
}
