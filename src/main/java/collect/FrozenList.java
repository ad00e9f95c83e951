/*
 * Final read-only list backed by an array; copyOf wraps the collection's toArray result, and the
 * constructor keeps the passed array without copying, so callers must not change it afterwards.
 */
package collect;

import java.util.Collection;

public final class FrozenList extends FrozenCollection {
    private final Object[] items;

    public FrozenList(Object[] items) {
        this.items = items;
    }

    public static FrozenList copyOf(Collection collection) {
        return new FrozenList(collection.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
