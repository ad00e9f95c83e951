/*
 * Looks up a cursor column by name; getColumnIndexOrThrow throws IllegalArgumentException when the
 * column is absent.
 */
package dbutil;

import android.database.Cursor;

public final class MapBase {
    public static int columnIndex(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
