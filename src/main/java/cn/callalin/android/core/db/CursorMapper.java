/*
 * TableInfo implements it to build a new entity for each row by reflection.
 */
package cn.callalin.android.core.db;

import android.database.Cursor;

/**
 * Maps the cursor's current row to one object.
 */
public interface CursorMapper {

    Object map(Cursor cursor);
}
