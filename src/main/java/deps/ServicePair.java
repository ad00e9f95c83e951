/*
 * Immutable pair of two untyped objects.
 */
package deps;

public class ServicePair {
    public final Object first;
    public final Object second;

    public ServicePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
