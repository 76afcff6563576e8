/*
 * Records an int comment type for one user and one comment, through plain getters and setters.
 */
package cn.callalin.android.comment.entity;

import cn.callalin.android.core.db.BaseEntity;

/**
 * 用户评论状态实体
 * 
 * 
 */
public class UserCommentEntity extends BaseEntity {

	private static final long serialVersionUID = 5781378810204455399L;
	/**
	 * 用户ID
	 */
	private int userId;
	/**
	 * 评论ID
	 */
	private int commentId;

	/**
	 * 评论类型
	 */
	private int commentType;

	public int getCommentId() {
		return commentId;
	}

	/**
	 * getType and setType read and write the commentType field.
	 */
	public int getType() {
		return commentType;
	}

	public int getUserId() {
		return userId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public void setType(int commentType) {
		this.commentType = commentType;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
