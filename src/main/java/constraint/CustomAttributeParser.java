/*
 * Copies every attribute of the parser's current tag into the given map as name-value strings;
 * existing keys are overwritten.
 */
package constraint;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;

public class CustomAttributeParser {
    public static void parse(Context context, XmlPullParser parser, Map<String, String> attributes) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }
}
