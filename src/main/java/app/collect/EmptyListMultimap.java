/*
 * Frozen multimap over an empty map with size zero; the private constructor keeps INSTANCE as the
 * only object of this class.
 */
package app.collect;

import java.util.Collections;

public final class EmptyListMultimap extends FrozenListMultimap {
    public static final EmptyListMultimap INSTANCE = new EmptyListMultimap();

    private EmptyListMultimap() {
        super(Collections.emptyMap(), 0);
    }
}
