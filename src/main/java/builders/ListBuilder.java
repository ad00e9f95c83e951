/*
 * Growable list backed by an Object array; EMPTY is a shared zero-capacity instance, made
 * read-only in the static block.
 */
package builders;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

public class ListBuilder<E> extends AbstractList<E> {
    public static final ListBuilder EMPTY = new ListBuilder(0);
    public Object[] array;
    public int length;
    public ListBuilder backing;
    public boolean isReadOnly;

    static {
        EMPTY.isReadOnly = true;
    }

    public ListBuilder(int capacity) {
        array = new Object[capacity];
    }

    /**
     * Called by add, so EMPTY rejects every add.
     */
    public void checkIsMutable() {
        if (isReadOnly) throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(E element) {
        checkIsMutable();
        // Grows to length*2+1 so that capacity 0 still works: 0, 1, 3, 7.
        if (length == array.length) array = Arrays.copyOf(array, length * 2 + 1);
        array[length++] = element;
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // An index outside 0..length-1 throws IndexOutOfBoundsException even when the array has
        // spare slots.
        return (E) array[Objects.checkIndex(index, length)];
    }

    @Override
    public int size() {
        return length;
    }
}
