/*
 * Builds a ColorStateList from XML by calling ColorStateList's declared static createFromXmlInner
 * through reflection. It passes the resources, parser, attribute set and theme, and maps each
 * failure to an exception the caller can handle.
 */
package app.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ColorInflater {
    public static ColorStateList inflate(Resources res, XmlResourceParser parser, AttributeSet set, Resources.Theme theme) throws XmlPullParserException {
        try {
            Method m = ColorStateList.class.getDeclaredMethod("createFromXmlInner", Resources.class, XmlPullParser.class, AttributeSet.class, Resources.Theme.class);
            // Forced accessible because the lookup uses declared methods, which may be non-public.
            m.setAccessible(true);
            // The receiver is null because the method is static.
            return (ColorStateList) m.invoke(null, res, parser, set, theme);
        } catch (InvocationTargetException e) {
            // An error thrown inside the invoked method surfaces as XmlPullParserException
            // carrying only the cause's text, not the cause object.
            throw new XmlPullParserException(String.valueOf(e.getCause()));
        } catch (ReflectiveOperationException e) {
            // Failures to find or access the method are reported as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
