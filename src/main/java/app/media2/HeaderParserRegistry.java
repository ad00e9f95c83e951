/*
 * Exposes a mutable, raw-typed list of parsers as a public field.
 */
package app.media2;

import java.util.ArrayList;

public class HeaderParserRegistry {
    public final ArrayList parsers = new ArrayList();
}
