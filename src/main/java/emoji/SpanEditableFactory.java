/*
 * Editable factory with a shared lock, a volatile singleton slot and a watcher class, none of them
 * set here.
 */
package emoji;

import android.text.Editable;

public class SpanEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile SpanEditableFactory instance;
    public static Class watcherClass;
}
