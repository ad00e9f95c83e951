/*
 * Immutable key and value pair, either of which may be null.
 */
package entries;

public final class Entry {
    public final Object key;
    public final Object value;
    public Entry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
