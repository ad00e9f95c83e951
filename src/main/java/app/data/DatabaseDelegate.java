/*
 * Runs a fixed SQL statement against a database, either as a query whose first-row check becomes a
 * CheckResult or as a statement that is executed.
 */
package app.data;

import android.database.Cursor;

import app.model.CheckResult;
import app.sql.Database;

public final class DatabaseDelegate {
    static final String SCHEMA = "";
    public final Object source;

    public DatabaseDelegate(Object source) {
        this.source = source;
    }

    public static CheckResult validate(Database db) {
        // try-with-resources closes the cursor even when moveToFirst throws.
        try (Cursor cursor = db.query(SCHEMA)) {
            return new CheckResult(cursor.moveToFirst(), SCHEMA);
        }
    }

    public static void createTables(Database db) {
        db.execSQL(SCHEMA);
    }
}
