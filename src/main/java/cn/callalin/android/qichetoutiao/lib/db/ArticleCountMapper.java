/*
 * Row mapper for countArticleList that returns the aliased count column as an Integer; the mapping
 * code never reads the held dao.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class ArticleCountMapper implements CursorMapper {
    final QicheDao dao;

    ArticleCountMapper(QicheDao dao) {
        this.dao = dao;
    }

    public Integer readArticleCount(Cursor cursor) {
        return Integer.valueOf(cursor.getInt(cursor.getColumnIndex("fuck")));
    }

    @Override
    public Object map(Cursor cursor) {
        return this.readArticleCount(cursor);
    }
}
