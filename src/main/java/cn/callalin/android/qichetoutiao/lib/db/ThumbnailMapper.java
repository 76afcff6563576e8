/*
 * Row mapper for getThumbnails that returns each row's thumbnails column as stored, or null when
 * the column holds SQL NULL.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class ThumbnailMapper implements CursorMapper {
    final QicheDao dao;

    ThumbnailMapper(QicheDao dao) {
        this.dao = dao;
    }

    public String readThumbnail(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("thumbnails"));
    }

    @Override
    public Object map(Cursor cursor) {
        return this.readThumbnail(cursor);
    }
}
