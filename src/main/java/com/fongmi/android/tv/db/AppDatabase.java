/*
 * Base for the app's SQLite database. get lazily creates the single AppDatabase_Impl from
 * App.instance under a class-wide lock and opens it on every call. The transaction, compile and
 * query helpers all forward to the connection held in database, and subclasses supply getConfig.
 */
package com.fongmi.android.tv.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import com.fongmi.android.tv.App;

import app.db.bind.ConfigDao;
import app.room.ChangeTracker;
import app.sql.Connection;
import app.sql.Statement;
import sql.SqlStatement;

public abstract class AppDatabase {
    public final ChangeTracker tracker = new ChangeTracker();
    public Connection database;
    private static AppDatabase_Impl instance;

    public static synchronized AppDatabase get() {
        if (instance == null) instance = new AppDatabase_Impl(App.instance);
        // open runs on each get, not just the first, so every caller triggers getWritableDatabase
        // before using the instance.
        instance.open();
        return instance;
    }

    public abstract ConfigDao getConfig();

    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        database.db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.db.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.db.endTransaction();
    }

    public Statement compileStatement(String sql) {
        return database.compile(sql);
    }

    public Cursor query(SqlStatement statement, CancellationSignal signal) {
        // The cursor factory binds the statement's arguments to the compiled query before the
        // cursor is built, which is why selectionArgs is passed as null.
        return database.db.rawQueryWithFactory((db, driver, table, query) -> {
            statement.bindTo(query);
            return new SQLiteCursor(driver, table, query);
        }, statement.sql, null, null, signal);
    }
}
