/*
 * Holds the comment count recorded for one topic under one token, together with the record's
 * creation time. Values are stored and returned through plain getters and setters, with no checks.
 */
package cn.callalin.android.comment.entity;

import cn.callalin.android.core.db.BaseEntity;

/**
 * 主题评论数
 * 
 * 
 */
public class TopicCountEntity extends BaseEntity {

	private static final long serialVersionUID = 953014644546717162L;
	/**
	 * Token
	 */
	private String token;
	/**
	 * 主题
	 */
	private String topic;
	/**
	 * 评论数
	 */
	private int commentCount;
	/**
	 * 创建时间
	 */
	private long createTime;

	public int getCommentCount() {
		return commentCount;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getToken() {
		return token;
	}

	public String getTopic() {
		return topic;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

}
