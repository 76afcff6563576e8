/*
 * Bridges DatabaseManager's settings to SQLiteOpenHelper, which calls onCreate when no database
 * exists yet and onUpgrade when the stored version is lower than manager.version. Creation loads
 * the whole asset as UTF-8 text and runs each statement separately, because execSQL executes a
 * single statement per call.
 */
package cn.callalin.android.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the manager's database: creates it from the SQL asset the builder names and hands a
 * version rise to the upgrade listener.
 */
class DatabaseHelper extends SQLiteOpenHelper {

    private final DatabaseManager manager;
    private final Context context;

    DatabaseHelper(DatabaseManager manager, Context context) {
        super(context, manager.name, null, manager.version);
        this.manager = manager;
        this.context = context;
    }

    /**
     * Runs the statements of the SQL asset one by one; they are separated by ';' and lines
     * starting with "--" are comments.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql;
        try {
            InputStream in = context.getAssets().open(manager.createSqlFile);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            sql = out.toString("UTF-8");
        } catch (IOException e) {
            // Throwing here aborts creation, so no version is recorded and the next open tries to
            // create the database again.
            throw new RuntimeException("cannot read " + manager.createSqlFile, e);
        }
        // Only whole comment lines are removed. Every ';' ends a statement, so a statement must
        // not hold one inside a quoted value or a trigger body.
        for (String statement : sql.replaceAll("(?m)^\\s*--.*$", "").split(";")) {
            // Skips blank pieces, such as the text after the final ';'.
            if (statement.trim().length() > 0) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (manager.upgradeListener != null) {
            manager.upgradeListener.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
