/*
 * Records a key that was seen twice, together with both of its values, and turns that record into
 * an IllegalArgumentException on demand.
 */
package app.cast.renderer;

public final class DuplicateEntry {
    final Object key;
    final Object first;
    final Object second;

    DuplicateEntry(Object key, Object first, Object second) {
        this.key = key;
        this.first = first;
        this.second = second;
    }

    public RuntimeException toException() {
        // For key a with values 1 and 2, the message reads "Multiple entries with same key: a=1
        // and a=2".
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + first + " and " + key + "=" + second);
    }
}
