/*
 * Carries the result of a comment request. It holds either a page of comments, hot comments and
 * replies with their counts, or the single comment or reply produced by a publish or reply call.
 * The lists and the map are raw types, so callers cast the elements themselves, as CommentView
 * does with CommentEntity and RemarkEntity.
 */
package cn.callalin.android.comment.entity;

import java.util.List;
import java.util.Map;

public class CommentPageData {
    private List comments;

    private List hotComments;

    private List remarks;

    private int remarkCount;

    /**
     * Replies grouped by key. CommentView merges this map into its static commentsById map and
     * reads it back by comment ID.
     */
    private Map remarkMap;

    private CommentEntity comment;

    private RemarkEntity remark;

    /**
     * Total comment count for the topic. CommentView treats zero as unknown and keeps its previous
     * total.
     */
    private int commentCount;

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setComment(CommentEntity comment) {
        this.comment = comment;
    }

    public void setRemark(RemarkEntity remark) {
        this.remark = remark;
    }

    public void setComments(List comments) {
        this.comments = comments;
    }

    public void setRemarkMap(Map remarkMap) {
        this.remarkMap = remarkMap;
    }

    public List getHotComments() {
        return hotComments;
    }

    public void setRemarkCount(int remarkCount) {
        this.remarkCount = remarkCount;
    }

    public void setHotComments(List hotComments) {
        this.hotComments = hotComments;
    }

    public Map getRemarkMap() {
        return remarkMap;
    }

    public void setRemarks(List remarks) {
        this.remarks = remarks;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public CommentEntity getComment() {
        return comment;
    }

    public RemarkEntity getRemark() {
        return remark;
    }

    public List getComments() {
        return comments;
    }

    public List getRemarks() {
        return remarks;
    }

    public int getRemarkCount() {
        return remarkCount;
    }
}
