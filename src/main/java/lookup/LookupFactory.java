/*
 * Resolves a name to a Lookup instance.
 */
package lookup;

public interface LookupFactory {
    Lookup forName(String name);
}
