/*
 * Map from long keys to objects, kept as parallel arrays sorted by key and searched by binary
 * search. Entries whose value is DELETED are dropped by size when garbage is set, and every
 * indexed read and insert calls size first.
 */
package arrays;

import java.util.Arrays;

public class LongKeyArray {
    public static final Object DELETED = new Object();
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int count;
    public boolean garbage;

    public int size() {
        // Compaction example: keys [1, 2, 3] with values [a, DELETED, c] become keys [1, 3],
        // values [a, c], count 2.
        if (garbage) {
            int live = 0;
            for (int i = 0; i < count; i++) {
                if (values[i] != DELETED) {
                    keys[live] = keys[i];
                    values[live++] = values[i];
                }
            }
            // Clears the freed value slots so their objects can be collected; keys past count are
            // ignored.
            Arrays.fill(values, live, count, null);
            count = live;
            garbage = false;
        }
        return count;
    }

    public Object valueAt(int index) {
        size();
        return values[index];
    }

    public void put(long key, Object value) {
        size();
        // Keys must stay sorted within 0..count-1 for the binary search to work.
        int index = Arrays.binarySearch(keys, 0, count, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // Example: putting key 7 into [2, 5, 9] gives search result -3 and insertion point 2, and
        // 9 shifts right.
        index = ~index;
        // Doubles capacity when full.
        if (count == keys.length) {
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        System.arraycopy(keys, index, keys, index + 1, count - index);
        System.arraycopy(values, index, values, index + 1, count - index);
        keys[index] = key;
        values[index] = value;
        count++;
    }
}
