/*
 * Iterator that forwards hasNext and next to whatever iterator nextStep currently holds; nextStep
 * must be set before the first call.
 */
package sequences;

import java.util.Iterator;

public class SequenceIterator implements Iterator<Object> {
    public Iterator<?> nextStep;

    @Override
    public boolean hasNext() {
        return nextStep.hasNext();
    }

    @Override
    public Object next() {
        return nextStep.next();
    }
}
