package common;

public final class TextUtil {
    private TextUtil() {
    }
    /**
     * Uses Java string concatenation, so a null on either side becomes the text "null".
     */
    public static String concat(String a, Object b) {
        return a + b;
    }
}
