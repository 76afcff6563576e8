/*
 * Holds one comment's data as a plain bean: the author's display fields, the text and send time,
 * its counters, ten score slots, a send flag and the place token, topic and reply text that tie it
 * to a thread. Every setter stores its value unchecked and every getter returns the field exactly
 * as stored, so no range the Chinese field notes give is enforced here.
 */
package cn.callalin.android.comment.entity;

import cn.callalin.android.core.db.BaseEntity;

/**
 * 评论实体
 * 
 * Stored in t_comment, and handed to RemarkActivity as a Serializable extra.
 */
public class CommentEntity extends BaseEntity {

	/**
	 * Java serialization checks this id, so changing it stops copies serialized under the old id
	 * from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 评论ID
	 */
	private int commentId;
	/**
	 * 评论内容
	 */
	private String content;
	/**
	 * 用户昵称
	 */
	private String nickName;
	/**
	 * 头像地址
	 */
	private String headUrl;
	/**
	 * 性别
	 */
	private int gender;
	/**
	 * 精彩点评, 1 是 0 否
	 */
	private int cream;
	/**
	 * 发表时间
	 */
	private long sendTime;
	/**
	 * 回复数
	 */
	private int remarkCount;
	/**
	 * 引用数
	 */
	private int quoteCount;
	/**
	 * 赞数
	 */
	private int zanCount;
	/**
	 * 踩数
	 */
	private int caiCount;
	/**
	 * 评分 1 至 10
	 */
	private int score1;
	/**
	 * The setters for score2 through score10 take any int, so nothing here holds them to the range
	 * given for score1.
	 */
	private int score2;
	private int score3;
	private int score4;
	private int score5;
	private int score6;
	private int score7;
	private int score8;
	private int score9;
	private int score10;
	/**
	 * 是否已发送成功, 1 是
	 */
	private int sendSuccess;
	/**
	 * 地理位置标识 (placeToken)
	 */
	private String token;
	/**
	 * 帖子id
	 */
	private String topic;
	/**
	 * 发表者的 authToken
	 */
	private String authToken;
	/**
	 * 回复列表的 JSON 文本 (版本 2 增加的列)
	 */
	private String remark;

	/**
	 * Reads 0 until setCommentId runs, because an int field starts at 0.
	 */
	public int getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	public String getNickName() {
		return nickName;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	/**
	 * Numeric: any value above 0 counts as cream.
	 */
	public int isCream() {
		return cream;
	}

	public long getSendTime() {
		return sendTime;
	}

	public int getRemarkCount() {
		return remarkCount;
	}

	/**
	 * The token and the topic, together with the comment id, are the values LoadRemarksTask passes
	 * to load this comment's replies.
	 */
	public String getToken() {
		return token;
	}

	public String getTopic() {
		return topic;
	}

	/**
	 * The text is returned unparsed, and it is null until setRemark stores a value.
	 */
	public String getRemark() {
		return remark;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	/**
	 * Any int is stored. isCream returns this same number without turning it into a boolean.
	 */
	public void setCream(int cream) {
		this.cream = cream;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public void setRemarkCount(int remarkCount) {
		this.remarkCount = remarkCount;
	}

	public void setQuoteCount(int quoteCount) {
		this.quoteCount = quoteCount;
	}

	public void setZanCount(int zanCount) {
		this.zanCount = zanCount;
	}

	public void setCaiCount(int caiCount) {
		this.caiCount = caiCount;
	}

	public void setScore1(int score1) {
		this.score1 = score1;
	}

	public void setScore2(int score2) {
		this.score2 = score2;
	}

	public void setScore3(int score3) {
		this.score3 = score3;
	}

	public void setScore4(int score4) {
		this.score4 = score4;
	}

	public void setScore5(int score5) {
		this.score5 = score5;
	}

	public void setScore6(int score6) {
		this.score6 = score6;
	}

	public void setScore7(int score7) {
		this.score7 = score7;
	}

	public void setScore8(int score8) {
		this.score8 = score8;
	}

	public void setScore9(int score9) {
		this.score9 = score9;
	}

	public void setScore10(int score10) {
		this.score10 = score10;
	}

	public void setSendSuccess(int sendSuccess) {
		this.sendSuccess = sendSuccess;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
