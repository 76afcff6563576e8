/*
 * Row mapper that reads the _id column as a Long; getMaxArticleListId uses it to list the newest
 * row ids of a category.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class IdMapper implements CursorMapper {
    final QicheDao dao;

    IdMapper(QicheDao dao) {
        this.dao = dao;
    }

    public Long readId(Cursor cursor) {
        return Long.valueOf(cursor.getLong(cursor.getColumnIndex("_id")));
    }

    @Override
    public Object map(Cursor cursor) {
        return this.readId(cursor);
    }
}
