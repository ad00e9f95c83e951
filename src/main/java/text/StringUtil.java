package text;

import pool.ObjectPool;

import strings.TextBuilder;

import androidx.leanback.transition.oOoOoOo0oOo0o0oO_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obfuse.NPStringFog;

/**
 * A minimal String utility class.
 */
public abstract class StringUtil {

    public static final String[] INDENTS = {
            NPStringFog.decode(""),                   // 0
            " ",                                      // 1
            NPStringFog.decode(""),                   // 2
            "   ",                                    // 3
            NPStringFog.decode(""),                   // 4
            "     ",                                  // 5
            NPStringFog.decode(""),                   // 6
            "       ",                                // 7
            NPStringFog.decode(""),                   // 8
            "         ",                              // 9
            NPStringFog.decode(""),                   // 10
            "           ",                            // 11
            NPStringFog.decode(""),                   // 12
            "             ",                          // 13
            NPStringFog.decode(""),                   // 14
            "               ",                        // 15
            NPStringFog.decode(""),                   // 16
            NPStringFog.decode(""),                   // 17
            "                  ",                     // 18
            "                   ",                    // 19
            NPStringFog.decode(""),                   // 20
    };

    public static final Pattern TRAILING_SLASH_PATTERN = Pattern.compile(NPStringFog.decode(""));

    public static final Pattern WHITESPACE_PATTERN = Pattern.compile(NPStringFog.decode(""));

    public static final Pattern DOT_SEGMENT_PATTERN = Pattern.compile(NPStringFog.decode(""));

    /**
     * Pool of reusable string builders.
     */
    public static final ObjectPool BUILDER_POOL = new ObjectPool(4);

    /**
     * Resolves a relative URL against a base URL.
     */
    public static URL resolveUrl(String relUrl, URL baseUrl) throws MalformedURLException {
        Matcher matcher = DOT_SEGMENT_PATTERN.matcher(relUrl);
        relUrl = matcher.replaceAll(NPStringFog.decode(""));

        if (relUrl.startsWith(NPStringFog.decode("")))
            relUrl = baseUrl.getPath() + relUrl;

        URL url = new URL(baseUrl, relUrl);

        matcher = TRAILING_SLASH_PATTERN.matcher(url.getFile());
        String file = matcher.replaceFirst(NPStringFog.decode(""));

        if (url.getRef() != null)
            file = TextBuilder.builderOf(file, NPStringFog.decode(""))
                              .append(url.getRef())
                              .toString();

        return new URL(url.getProtocol(),
                url.getHost(),
                url.getPort(),
                file);
    }

    /**
     * Attempts to join together a list of strings.
     * @param delimiter the delimiter
     * @param list a list of strings to concatenate
     * @return the joined string
     */
    public static String join(String delimiter, ArrayList list) {
        Iterator iterator = list.iterator();

        if (!iterator.hasNext())
            return NPStringFog.decode("");

        Object next = iterator.next().toString();

        if (!iterator.hasNext()) {
            return next.toString();
        }

        StringBuilder sb = obtainBuilder();
        oOoOoOo0oOo0o0oO_2.checkNotNull(sb);

        while (true) {
            sb.append(next);

            if (!iterator.hasNext())
                break;

            next = iterator.next();
            sb.append(delimiter);
        }

        return releaseBuilder(sb);
    }

    /**
     * Determine if character is white space character.
     * @param c character
     * @return true if character is white space character
     */
    public static boolean isWhitespace(int c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r';
    }

    /**
     * Takes a builder from the pool, or creates a new one if the pool is empty.
     */
    public static StringBuilder obtainBuilder() {
        Stack<StringBuilder> builders = (Stack<StringBuilder>) BUILDER_POOL.get();
        return builders.empty() ? new StringBuilder(8192) : builders.pop();
    }

    /**
     * Returns the builder's text and puts a cleared builder back into the pool.
     */
    public static String releaseBuilder(StringBuilder sb) {
        oOoOoOo0oOo0o0oO_2.checkNotNull(sb);

        String s = sb.toString();
        if (sb.length() > 8192)
            sb = new StringBuilder(8192);
        else
            sb.delete(0, sb.length());

        Stack<StringBuilder> builders = (Stack<StringBuilder>) BUILDER_POOL.get();
        builders.push(sb);

        while (builders.size() > 8)
            builders.pop();

        return s;
    }

    /**
     * Determines if string contains only whitespace.
     * @param string string
     * @return true if string is blank
     */
    public static boolean isBlank(String string) {
        if (string == null || string.length() == 0)
            return true;

        int l = string.length();
        for (int i = 0; i < l; i++) {
            if (!isWhitespace(string.codePointAt(i)))
                return false;
        }

        return true;
    }

    /**
     * Tests if a set contains the input string.
     * @param key input string
     * @param set array of strings
     * @return true if key is present in set
     */
    public static boolean contains(String key, String[] set) {
        return Arrays.binarySearch(set, key) >= 0;
    }

    /**
     * Appends the string, collapsing runs of whitespace to a single space and
     * optionally dropping leading whitespace.
     */
    public static void appendCollapsedWhitespace(StringBuilder sb, String in, boolean stripLeading) {
        int whitespace = 0;
        boolean set = false;
        int c;
        int l = in.length();

        for (int i = 0; i < l; i += Character.charCount(c)) {
            c = in.codePointAt(i);

            if (c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r'
                    || c == '\u00A0' // &nbsp; (non-break space)
                    ) {
                if (stripLeading && !set)
                    continue;

                if (whitespace == 0)
                    sb.append(' ');

                whitespace = 1;
            }
            else if (c != 8203 // zero width space (ZWSP)
                    && c != 173 // soft hyphen (SHY)
                    ) {
                set = true;
                sb.appendCodePoint(c);
                whitespace = 0;
            }
        }
    }

}
