/*
 * Adapts an Android SQLiteStatement to the StatementHandle interface by passing each bind and
 * execute call straight through.
 */
package app.sql;

import android.database.sqlite.SQLiteStatement;

import sqlite.StatementHandle;

public final class Statement implements StatementHandle {
    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Parameter indexes start at 1, as in SQLiteStatement.
     */
    public void bindNull(int i) {
        statement.bindNull(i);
    }

    public void bindString(int i, String s) {
        statement.bindString(i, s);
    }

    public void bindLong(int i, long v) {
        statement.bindLong(i, v);
    }

    public void bindDouble(int i, double v) {
        statement.bindDouble(i, v);
    }

    /**
     * Returns the number of rows the statement changed.
     */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /**
     * Returns the new row ID, or -1 when the insert fails.
     */
    public long executeInsert() {
        return statement.executeInsert();
    }
}
