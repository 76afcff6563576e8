/*
 * Collects settings through chained setters and passes them unchanged to the DatabaseManager
 * constructor in build. Nothing is validated, so a missing name or SQL asset shows up only when
 * the database is first opened.
 */
package cn.callalin.android.core.db;

/**
 * Builds a DatabaseManager: the database file name, its version, the SQL asset that creates it
 * and the listener called when the version rises.
 */
public class DatabaseBuilder {

    private String dbName;
    /**
     * Defaults to 1; raising it above the stored version is what makes the helper call the upgrade
     * listener.
     */
    private int version = 1;
    private String createSqlFile;
    private DbUpgradeListener upgradeListener;

    public DatabaseBuilder setDbName(String dbName) {
        this.dbName = dbName;
        return this;
    }

    public DatabaseBuilder setVersion(int version) {
        this.version = version;
        return this;
    }

    /**
     * Path of the SQL asset, relative to the assets folder, run when the database is created.
     */
    public DatabaseBuilder setCreateSqlFile(String createSqlFile) {
        this.createSqlFile = createSqlFile;
        return this;
    }

    public DatabaseBuilder setUpgradeListener(DbUpgradeListener upgradeListener) {
        this.upgradeListener = upgradeListener;
        return this;
    }

    public DatabaseManager build() {
        return new DatabaseManager(dbName, createSqlFile, version, upgradeListener);
    }
}
