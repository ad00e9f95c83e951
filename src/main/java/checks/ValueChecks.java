/*
 * Single guard that throws NullPointerException when the int it receives is zero.
 */
package checks;

public final class ValueChecks {
    public static void check(int value) {
        if (value == 0) throw new NullPointerException();
    }
}
