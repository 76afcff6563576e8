/*
 * Row mapper for getReadArticleIds that reads article_id as a Long, so the joined id string keeps
 * full long values.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class UserArticleIdMapper implements CursorMapper {
    final QicheDao dao;

    UserArticleIdMapper(QicheDao dao) {
        this.dao = dao;
    }

    public Long readUserArticleId(Cursor cursor) {
        return Long.valueOf(cursor.getLong(cursor.getColumnIndex("article_id")));
    }

    @Override
    public Object map(Cursor cursor) {
        return this.readUserArticleId(cursor);
    }
}
