/*
 * Abstract base for the read-only lists; copyOf returns the given FrozenList itself rather than a
 * copy.
 */
package collect;

import java.util.AbstractList;

public abstract class FrozenCollection extends AbstractList<Object> {
    public static FrozenCollection copyOf(FrozenList list) {
        return list;
    }
}
