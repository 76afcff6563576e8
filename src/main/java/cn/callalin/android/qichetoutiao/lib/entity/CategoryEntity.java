/*
 * Holds a channel's id, name, subscription flag and sort position. mine has a setter but no
 * getter, so this class cannot report whether a channel is subscribed.
 */
package cn.callalin.android.qichetoutiao.lib.entity;

import cn.callalin.android.core.db.BaseEntity;

/**
 * A news channel in t_category. mine is 1 for a subscribed channel and sort orders those; the
 * recommend (-1) and hot (-2) channels ship in db/qiche.sql. BaseEntity is Serializable, so a
 * channel can travel in an Intent.
 */
public class CategoryEntity extends BaseEntity {
    private long categoryId;//分类id

    private String categoryName;//分类名

    /**
     * An int rather than a boolean, so compare it with 1 instead of treating it as true or false.
     */
    private int mine;//是否已订阅

    private int sort;//排序

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getSort() {
        return sort;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setMine(int mine) {
        this.mine = mine;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
