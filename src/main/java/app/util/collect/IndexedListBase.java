/*
 * Adapts AbstractList so subclasses supply removeAt and itemCount. remove(int) and size are final
 * and forward to those two methods.
 */
package app.util.collect;

import java.util.AbstractList;
import java.util.List;

import contracts.IndexedList;

public abstract class IndexedListBase extends AbstractList implements List, IndexedList {

    @Override
    public final Object remove(int index) {
        return this.removeAt(index);
    }

    @Override
    public final int size() {
        return this.itemCount();
    }

    public abstract Object removeAt(int i);

    public abstract int itemCount();

}
