/*
 * Runs raw SQL text, taken from a ProxyException object, on the wrapped SQLite database and
 * returns the cursor.
 */
package app.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ipc.ProxyException;

public final class Database extends Connection {
    public Database(SQLiteDatabase db) {
        super(db);
    }

    /**
     * No bind arguments are passed, so every value must already be inside the SQL text.
     */
    public Cursor runQuery(ProxyException query) {
        return db.rawQuery(query.getText(), null);
    }
}
