/*
 * Upper-cases ASCII a to z only; 'q' minus 32 gives 'Q'. Other characters, including non-ASCII
 * letters, stay as they are, and a null text throws.
 */
package text;

public class TextCase {
    public static String normalize(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'a' && chars[i] <= 'z') {
                chars[i] -= 32;
            }
        }
        return new String(chars);
    }
}
