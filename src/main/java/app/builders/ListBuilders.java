/*
 * Returns the given NameList itself as a raw List, without copying it.
 */
package app.builders;

import java.util.List;

import app.lists.NameList;

public final class ListBuilders {
    public static List build(NameList list) {
        return list;
    }
}
