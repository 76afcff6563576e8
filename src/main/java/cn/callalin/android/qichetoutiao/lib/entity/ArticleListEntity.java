/*
 * Persisted row for one article in a list, filled by ArticleApi.parseArticleList and cached per
 * category id in QicheDao. Equality and hashing use only articleId, so two rows for the same
 * article with different titles or categories are equal, for example in sets or list searches. The
 * static clearUp flag is not per row: it carries the latest reply's clearUp value from the parser
 * to the callbacks that save the list.
 */
package cn.callalin.android.qichetoutiao.lib.entity;

import cn.callalin.android.core.db.BaseEntity;

public class ArticleListEntity extends BaseEntity {
    /**
     * Shared by all instances; written by parseArticleList for each parsed row and read by the
     * list callbacks right after parsing.
     */
    public static boolean clearUp;

    /**
     * Set to the parse time and compared by NewsUtils.isExpired to decide whether a cached page is
     * stale.
     */
    private long updateTime;//更新时间

    private long articleId;//新闻id

    /**
     * -1 marks recommend rows and -2 hot rows, as the callbacks rewrite them; other values come
     * from the server.
     */
    private long categoryId;//分类

    private int type;

    private long publishTime;//发布时间

    private String title;//标题

    private String source;//新闻来源

    private String author;//作者

    private int commentCount;//评论数

    private int upCount;//点赞数

    private int displayType;

    private String thumbnails;//所有的图片

    private String content;

    private int recommendHot;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArticleListEntity that = (ArticleListEntity) o;

        if (articleId != that.articleId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Folds the 64-bit id into an int by xoring its high and low halves, keeping hashCode
        // consistent with equals.
        result = 31 * result + (int) (articleId ^ (articleId >>> 32));
        return result;
    }

    public long getArticleId() {
        return articleId;
    }

    public String getAuthor() {
        return author;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getDisplayType() {
        return displayType;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getRecommendHot() {
        return recommendHot;
    }

    public String getSource() {
        return source;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUpCount() {
        return upCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setRecommendHot(int recommendHot) {
        this.recommendHot = recommendHot;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
