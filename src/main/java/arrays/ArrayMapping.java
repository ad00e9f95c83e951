/*
 * Map kept as two parallel lists with linear key lookup by equals, so each lookup takes time
 * proportional to the entry count.
 */
package arrays;

import java.util.ArrayList;

public class ArrayMapping {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    /**
     * Returns -1 when the key is absent.
     */
    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = keys.indexOf(key);
        return index < 0 ? defaultValue : values.get(index);
    }

    /**
     * Returns the replaced value, or null for a new key; null also comes back when the old value
     * was null.
     */
    public Object put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    /**
     * Removes from both lists at the same index so they stay aligned.
     */
    public Object removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public Object remove(Object key) {
        int index = keys.indexOf(key);
        return index < 0 ? null : removeAt(index);
    }
}
