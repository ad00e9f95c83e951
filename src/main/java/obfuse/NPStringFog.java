/*
 * Returns the given string unchanged.
 */
package obfuse;

public class NPStringFog {
    public static String decode(String s) {
        return s;
    }
}
