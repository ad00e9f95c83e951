/*
 * Stateless Lookup with one shared instance and no methods.
 */
package named;

import lookup.Lookup;

public final class NamedLookup implements Lookup {
    public static final NamedLookup INSTANCE = new NamedLookup();
}
