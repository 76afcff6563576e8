/*
 * Row mapper for getArticleIdsOfCategory that reads each list row's article_id as an Integer; the
 * cursor must contain that column.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class ArticleIdListMapper implements CursorMapper {
    final QicheDao dao;

    ArticleIdListMapper(QicheDao dao) {
        this.dao = dao;
    }

    public Integer readListArticleId(Cursor cursor) {
        return Integer.valueOf(cursor.getInt(cursor.getColumnIndex("article_id")));
    }

    @Override
    public Object map(Cursor cursor) {
        return this.readListArticleId(cursor);
    }
}
