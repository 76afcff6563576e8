/*
 * Holds one reply to a comment: the reply's own ID, the ID of the comment it answers, the author's
 * ID and nickname, the text, and an update time. CommentView draws the nickname, the text and the
 * time as a relative time in each reply row.
 */
package cn.callalin.android.comment.entity;

import cn.callalin.android.core.db.BaseEntity;

/**
 * 回复实体
 * 
 * 
 */
public class RemarkEntity extends BaseEntity {

	private static final long serialVersionUID = -5386271397551845190L;

	/**
	 * 回复ID
	 */
	private int remarkId;
	/**
	 * 用户ID
	 */
	private String userId;
	/**
	 * 用户昵称
	 */
	private String nickname;
	/**
	 * 回复内容
	 */
	private String remark;

	/**
	 * 评论ID
	 */
	private int commentId;
	/**
	 * 更新时间
	 */
	private long updateTime;

	public int getCommentId() {
		return commentId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getRemark() {
		return remark;
	}

	public int getRemarkId() {
		return remarkId;
	}

	/**
	 * This value is passed to CommentTimeFormatter.formatTimeAgo when replies are drawn.
	 */
	public long getUpdateTime() {
		return updateTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
