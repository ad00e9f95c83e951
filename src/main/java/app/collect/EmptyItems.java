/*
 * Shared empty list constant; any attempt to add to it throws an exception.
 */
package app.collect;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = Collections.EMPTY_LIST;
}
