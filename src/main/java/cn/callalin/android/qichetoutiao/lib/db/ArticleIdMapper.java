/*
 * Row mapper for getArticleListIdsString that turns each row's article_id into an Integer; the
 * query selects all columns and this mapper keeps that one.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class ArticleIdMapper implements CursorMapper {
    final QicheDao dao;

    ArticleIdMapper(QicheDao dao) {
        this.dao = dao;
    }

    public Integer readArticleId(Cursor cursor) {
        return Integer.valueOf(cursor.getInt(cursor.getColumnIndex("article_id")));
    }

    @Override
    public Object map(Cursor cursor) {
        return this.readArticleId(cursor);
    }
}
