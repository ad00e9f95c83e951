/*
 * Holds a name and a raw List of items; the fields are final, but the list's contents can still
 * change.
 */
package descriptor;

import java.util.List;

public class Descriptor {
    public final String name;
    public final List items;
    public Descriptor(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
