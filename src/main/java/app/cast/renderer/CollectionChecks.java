/*
 * Static helpers that reject a null map key or value with a message naming the entry, and that
 * read the last element of a list.
 */
package app.cast.renderer;

import java.util.List;

public final class CollectionChecks {
    public static void checkEntry(Object key, Object value) {
        if (key == null) throw new NullPointerException("null key in entry: null=" + value);
        if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
    }

    public static Object pickValue(Object list) {
        List values = (List) list;
        // An empty list fails here, because get(-1) throws IndexOutOfBoundsException.
        return values.get(values.size() - 1);
    }
}
