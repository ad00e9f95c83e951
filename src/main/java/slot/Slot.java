/*
 * Mutable holder for a count and a buffered flag, which start at zero and false.
 */
package slot;

public class Slot {
    public int count;
    public boolean buffered;
}
