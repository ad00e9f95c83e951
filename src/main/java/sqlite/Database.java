/*
 * Minimal SQL database surface whose execute method simply forwards to execSQL.
 */
package sqlite;

import android.database.Cursor;

public interface Database {
    void execSQL(String sql);

    Cursor query(String sql, String... args);

    default void execute(String sql) {
        execSQL(sql);
    }
}
