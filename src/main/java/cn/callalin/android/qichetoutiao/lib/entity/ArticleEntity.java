/*
 * A plain holder of an article's fields, with persistence inherited from BaseEntity. Every field
 * has a setter, but only some have getters: author, categoryId and mediaId can be set yet not read
 * back through this class. A new field that should be stored needs its own getter and setter in
 * the same style.
 */
package cn.callalin.android.qichetoutiao.lib.entity;

import cn.callalin.android.core.db.BaseEntity;

/**
 * One article's detail as loaded from the server and kept in t_article for offline reading;
 * images is the JSON text of the image URLs.
 */
public class ArticleEntity extends BaseEntity {
    private long articleId;//新闻id

    private long categoryId;//分类

    /**
     * Kept as a long; this class does not fix its unit.
     */
    private long publishTime;//发布时间

    private String author;//作者

    private String content;//正文 HTML

    /**
     * Held as one string rather than a list, so callers must parse it before use and serialize it
     * when setting it.
     */
    private String images;//所有的图片

    /**
     * An id with a setter but no getter, unlike mediaName.
     */
    private long mediaId;

    private String mediaName;//来源

    private String sourceUrl;//原文地址

    private String title;//标题

    public long getArticleId() {
        return articleId;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getTitle() {
        return title;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
