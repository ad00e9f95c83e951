/*
 * Growable long array: when full, add grows capacity to twice the size plus one, so a start at 0
 * grows 0, 1, 3, 7.
 */
package collection;

import java.util.Arrays;

public class LongList {
    public long[] values;
    public int size;

    public LongList(int capacity) {
        values = new long[capacity];
    }

    public void add(long value) {
        if (size == values.length) values = Arrays.copyOf(values, size * 2 + 1);
        values[size++] = value;
    }
}
