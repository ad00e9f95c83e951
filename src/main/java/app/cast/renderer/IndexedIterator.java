/*
 * Iterator over Objects that declares no members beyond those of Iterator.
 */
package app.cast.renderer;

import java.util.Iterator;

public interface IndexedIterator extends Iterator<Object> {
}
