/*
 * Checks ConfigQuery: for every type from 0 to 13, getSql returns the same text. Its statements
 * are also pooled. A second createStatement while the first is still held yields a different
 * handle. Once both are released, the first one is handed out again.
 */
package app.db.bind;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import com.fongmi.android.tv.db.AppDatabase_Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sql.Connection;
import sqlite.StatementHandle;

@RunWith(RobolectricTestRunner.class)
public class ConfigQueryTest {
    @Test
    public void sqlByTypeIsCompiledOnceAndReusedAfterRelease() {
        AppDatabase_Impl db = new AppDatabase_Impl();
        db.database = new Connection(SQLiteDatabase.create(null));
        for (int t = 0; t <= 13; t++) assertEquals("", new ConfigQuery(db, t).getSql());
        ConfigQuery query = new ConfigQuery(db, 0);
        StatementHandle first = query.createStatement();
        StatementHandle busy = query.createStatement();
        assertNotSame(first, busy);
        query.release(busy);
        query.release(first);
        // The handle released last is the one the next createStatement returns.
        assertSame(first, query.createStatement());
    }
}
