/*
 * Adds a value's hash, or 0 for null, then multiplies; hash 1, multiplier 31 and hash 5 give 186,
 * and overflow wraps.
 */
package hashing;

public final class HashHelper {
    private HashHelper() {
    }
    public static int addHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
