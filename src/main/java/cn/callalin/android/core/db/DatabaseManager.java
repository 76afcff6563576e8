/*
 * Entity persistence over one SQLite database opened through DatabaseHelper. Each public operation
 * is synchronized and gets a readable or writable database. Writes run in a transaction that is
 * marked successful only if no exception occurs, and the cursor and database are closed in
 * finally. Entity classes map to tables through TableInfo objects, built on first use and cached
 * per class. Failures are printed rather than thrown: methods that return a count give -1, single
 * queries give null and list queries give an empty list.
 */
package cn.callalin.android.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.DisplayUtils;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DatabaseManager {

    private DatabaseHelper helper;
    /**
     * Maps an entity Class to its TableInfo; getTableInfo and getTableInfoFor fill it on first
     * use.
     */
    private Map entityCache;

    //数据库名，建库SQL文件，版本号，升级监听器
    String name;
    int version;
    String createSqlFile;
    DbUpgradeListener upgradeListener;

    DatabaseManager(String dbName,
                    String createSqlFile,
                    int dbVersion,
                    DbUpgradeListener upgradeListener) {
        this.name = dbName;
        this.createSqlFile = createSqlFile;
        this.version = dbVersion;
        this.upgradeListener = upgradeListener;
        // Relies on CoreContext.init having already stored the application.
        this.helper = new DatabaseHelper(this, CoreContext.getApplication());
        this.entityCache = new HashMap();
    }

    /**
     * How should I get a TableInfo object by class ?
     */
    private TableInfo getTableInfo(Class klass) {
        // A TableInfo is built once per class, and later calls reuse the cached one.
        TableInfo info = (TableInfo) entityCache.get(klass);
        if (info == null) {
            info = new TableInfo(klass);
            entityCache.put(klass, info);
        }
        return info;
    }

    public static boolean hasId(BaseEntity entity) {
        // A null or non-positive id marks an entity that has not been stored yet, so save inserts
        // it.
        return entity.getId() != null && entity.getId() > 0;
    }

    /**
     * How should I get a TableInfo object by an entity ?
     */
    private TableInfo getTableInfoFor(BaseEntity entity) {
        Class klass = entity.getClass();
        // Same lookup as getTableInfo, keyed by the entity's runtime class, so each subclass gets
        // its own TableInfo.
        TableInfo info = (TableInfo) entityCache.get(klass);
        if (info == null) {
            info = new TableInfo(klass);
            entityCache.put(klass, info);
        }
        return info;
    }

    /**
     * Delete list item by class and id.
     */
    public synchronized int deleteById(Class klass, long id) {
        TableInfo info = getTableInfo(klass);
        // Returns the number of rows deleted, or -1 if the delete failed.
        return deleteRowById(info.getTableName(), id);
    }

    /**
     * 根据类型，更新列数据
     */
    public synchronized int updateByClass(Class klass,
                                          ContentValues values,
                                          String where,
                                          String[] whereArgs) {
        TableInfo info = getTableInfo(klass);
        return updateRows(info.getTableName(), values, where, whereArgs);
    }

    /**
     * 根据类型，删除行
     */
    public synchronized int deleteByClass(Class klass,
                                          String where,
                                          String[] whereArgs) {
        TableInfo info = getTableInfo(klass);
        return deleteRows(info.getTableName(), where, whereArgs);
    }

    public synchronized int deleteRowById(String tableName, long id) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            // Matches on the _id column, with the id passed as a bound argument.
            int affectedCount = db.delete(
                    tableName,
                    "_id=?",
                    new String[]{String.valueOf(id)}
            );
            // Without this call, endTransaction in finally rolls the delete back. An exception
            // skips it, so a failed delete changes nothing.
            db.setTransactionSuccessful();
            return affectedCount;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // db stays null if opening failed, so only an open database has its transaction ended.
            if (db != null) db.endTransaction();
            // The database is closed after every operation, so each call opens it again through
            // the helper.
            DisplayUtils.closeQuietly(db);
        }
    }

    public synchronized int updateRows(String tableName,
                                       ContentValues values,
                                       String where,
                                       String[] whereArgs) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            // where and whereArgs go straight to SQLiteDatabase.update, and a null where updates
            // every row of the table.
            int affectedCount = db.update(tableName, values, where, whereArgs);
            db.setTransactionSuccessful();
            return affectedCount;
        } catch (Exception e) {
            e.printStackTrace();
            // -1 signals failure, which keeps it distinct from 0 rows matched.
            return -1;
        } finally {
            if (db != null) db.endTransaction();
            DisplayUtils.closeQuietly(db);
        }
    }

    public synchronized int deleteRows(String tableName,
                                       String where,
                                       String[] whereArgs) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            // A null where deletes every row of the table.
            int affectedCount = db.delete(tableName, where, whereArgs);
            db.setTransactionSuccessful();
            return affectedCount;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (db != null) db.endTransaction();
            DisplayUtils.closeQuietly(db);
        }
    }

    /**
     * Get one item by class and query
     *
     * @return first result in db
     */
    public synchronized <T extends BaseEntity> T queryFirst(Class<T> klass, SqlQuery query) {
        TableInfo info = getTableInfo(klass);
        // The TableInfo serves as the CursorMapper here, so the mapped object is cast to T.
        return (T) queryOne(info, query);
    }

    /**
     * Query one item out
     */
    public synchronized Object queryOne(CursorMapper mapper, SqlQuery query) {
        Object one = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            cursor = db.rawQuery(query.getSql(), query.getArgs());
            // The loop stops after the first row, so at most one row is mapped, and no rows leaves
            // the result null.
            while (cursor.moveToNext()) {
                one = mapper.map(cursor);
                break;
            }
        } catch (Exception e) {
            // A failed query also returns null.
            e.printStackTrace();
        } finally {
            DisplayUtils.closeQuietly(cursor);
            DisplayUtils.closeQuietly(db);
        }
        return one;
    }

    /**
     * Insert all entities to their tables; set id if inserted
     */
    public synchronized void saveAll(List entities) {
        // Returns before opening the database when StringUtils.isEmptyCollection reports no
        // entities.
        if (StringUtils.isEmptyCollection(entities))
            return;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // One transaction covers the whole list. An exception on any entity leaves it
            // unmarked, so every row inserted so far is rolled back.
            db.beginTransaction();
            BaseEntity entity;
            ContentValues values;
            TableInfo info;
            Iterator iter = entities.iterator();
            while (iter.hasNext()) {
                entity = (BaseEntity) iter.next();
                info = getTableInfoFor(entity);
                values = info.toContentValues(entity);
                long _id = db.insert(info.getTableName(), null, values);
                // SQLiteDatabase.insert returns -1 on failure, and in that case the entity keeps
                // its old id.
                if (_id != -1) {
                    entity.setId(_id);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.endTransaction();
            DisplayUtils.closeQuietly(db);
        }
    }

    /**
     * Get an item from db. Return null if no result
     */
    public synchronized BaseEntity findById(Class klass, long id) {
        TableInfo info = getTableInfo(klass);
        // The id is a long joined straight into the SQL, so it needs no quoting; if no row matches
        // the result is null.
        return queryFirst(klass,
                new SqlQuery("select * from " + info.getTableName() + " where _id=" + id));
    }

    /**
     * Query list items from database with the given mapper
     */
    public synchronized List queryList(CursorMapper mapper, SqlQuery query) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List items;
        try {
            items = new ArrayList();
            db = helper.getReadableDatabase();
            cursor = db.rawQuery(query.getSql(), query.getArgs());
            while (cursor.moveToNext()) {
                items.add(mapper.map(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure any rows already read are dropped and an immutable empty list is
            // returned.
            items = Collections.emptyList();
        } finally {
            DisplayUtils.closeQuietly(cursor);
            DisplayUtils.closeQuietly(db);
        }
        return items;
    }

    /**
     * Query list items from database as entities of the given class
     */
    public synchronized List queryEntities(Class klass, SqlQuery query) {
        Cursor cursor = null;
        TableInfo info = getTableInfo(klass);
        List entities = null;
        SQLiteDatabase db = null;
        try {
            entities = new ArrayList();
            db = helper.getReadableDatabase();
            cursor = db.rawQuery(query.getSql(), query.getArgs());
            // TableInfo turns the cursor's rows into the result list.
            entities = info.toList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            entities = Collections.emptyList();
        } finally {
            DisplayUtils.closeQuietly(cursor);
            DisplayUtils.closeQuietly(db);
        }
        return entities;
    }

    /**
     * Insert a entity to database; set id if inserted
     */
    public synchronized void insert(BaseEntity entity) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            TableInfo info = getTableInfoFor(entity);
            ContentValues values = info.toContentValues(entity);
            long _id = db.insert(info.getTableName(), null, values);
            if (_id != -1) {
                // The new row id is written back, so a later save of this entity takes the update
                // path.
                entity.setId(_id);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.endTransaction();
            DisplayUtils.closeQuietly(db);
        }
    }

    /**
     * Save a entity to database; automatically choose <code>insert</code> or
     * <code>update</code>
     */
    public synchronized void save(BaseEntity entity) {
        // Entities without a positive id are inserted; all others are updated by their _id.
        if (!hasId(entity)) {
            insert(entity);
        } else {
            update(entity);
        }
    }

    /**
     * Update a entity in the database
     */
    public synchronized void update(BaseEntity entity) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            TableInfo info = getTableInfoFor(entity);
            ContentValues values = info.toContentValues(entity);
            // The affected-row count is not checked, so updating an id that has no row changes
            // nothing and reports nothing.
            db.update(info.getTableName(),
                    values,
                    "_id=?",
                    new String[]{String.valueOf(entity.getId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.endTransaction();
            DisplayUtils.closeQuietly(db);
        }
    }
}
