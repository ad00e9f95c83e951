/*
 * Wraps an SQLiteDatabase for raw queries, statements run without results, and compiled
 * statements.
 */
package app.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Connection implements sqlite.Database {
    public final SQLiteDatabase db;

    public Connection(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor query(String sql) {
        // The caller owns the returned Cursor and must close it.
        return db.rawQuery(sql, null);
    }

    public Cursor query(String sql, String... args) {
        // Each ? in sql binds, in order, to the next string argument.
        return db.rawQuery(sql, args);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public Statement compile(String sql) {
        // Wraps the compiled SQLiteStatement in this package's Statement type.
        return new Statement(db.compileStatement(sql));
    }
}
