/*
 * Row mapper for countEvents that reads the aliased count column as an Integer, which countEvents
 * then unboxes directly.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class EventCountMapper implements CursorMapper {
    final QicheDao dao;

    EventCountMapper(QicheDao dao) {
        this.dao = dao;
    }

    public Integer readEventCount(Cursor cursor) {
        return Integer.valueOf(cursor.getInt(cursor.getColumnIndex("fuck")));
    }

    @Override
    public Object map(Cursor cursor) {
        return this.readEventCount(cursor);
    }
}
