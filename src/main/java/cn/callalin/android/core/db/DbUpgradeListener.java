package cn.callalin.android.core.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库升级监听器
 */
public interface DbUpgradeListener {

    /**
     * 处理升级逻辑
     */
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
