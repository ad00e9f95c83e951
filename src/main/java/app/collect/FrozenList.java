package app.collect;

import java.util.AbstractList;
import java.util.Collection;

public final class FrozenList extends AbstractList {
    final Object[] items;

    FrozenList(Object[] items) {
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
