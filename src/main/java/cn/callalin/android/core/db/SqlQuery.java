/*
 * Pairs select text with positional arguments that bind in order to its '?' placeholders. create
 * is a shorthand for the constructor, and the array is kept as passed.
 */
package cn.callalin.android.core.db;

/**
 * A select statement with the values bound to its placeholders.
 */
public class SqlQuery {

    private final String sql;
    private final String[] args;

    public SqlQuery(String sql, String... args) {
        this.sql = sql;
        this.args = args;
    }

    public static SqlQuery create(String sql, String... args) {
        return new SqlQuery(sql, args);
    }

    public String getSql() {
        return sql;
    }

    public String[] getArgs() {
        return args;
    }
}
