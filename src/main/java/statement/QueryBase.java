/*
 * Hands out one cached compiled statement to a single user at a time, guarded by an atomic flag.
 * The first user compiles it lazily, and callers who arrive while the flag is held get a freshly
 * compiled statement instead.
 */
package statement;

import com.fongmi.android.tv.db.AppDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import app.sql.Statement;
import sqlite.StatementHandle;

public abstract class QueryBase {
    public final AppDatabase database;
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile Statement statement;

    public QueryBase(AppDatabase database) {
        this.database = database;
    }

    public abstract String getSql();

    public StatementHandle createStatement() {
        if (!lock.compareAndSet(false, true)) return database.compileStatement(getSql());
        if (statement == null) statement = database.compileStatement(getSql());
        return statement;
    }

    public void release(StatementHandle handle) {
        // Only handing back the cached statement clears the flag; fresh statements leave it alone.
        if (handle == statement) lock.set(false);
    }
}
