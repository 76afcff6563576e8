/*
 * Row mapper that reads the aliased count column of QicheDao's count queries as an Integer;
 * hasArticleList uses it to check whether a category has cached list rows.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class ArticleCountCheckMapper implements CursorMapper {
    final QicheDao dao;

    ArticleCountCheckMapper(QicheDao dao) {
        this.dao = dao;
    }

    public Integer readArticleCountCheck(Cursor cursor) {
        return Integer.valueOf(cursor.getInt(cursor.getColumnIndex("fuck")));
    }

    @Override
    public Object map(Cursor cursor) {
        return this.readArticleCountCheck(cursor);
    }
}
