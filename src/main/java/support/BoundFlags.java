/*
 * Checks a child's start and end against a parent's start and end; each of the four pairs has its
 * own 3-bit group in flags.
 */
package support;

public class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public BoundFlags(int flags) {
        this.flags = flags;
    }

    private static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    public boolean matches() {
        return fits(0, childStart, parentStart) && fits(4, childStart, parentEnd)
                && fits(8, childEnd, parentStart) && fits(12, childEnd, parentEnd);
    }

    private boolean fits(int shift, int child, int parent) {
        // An empty group means no rule. Otherwise the bit for the actual relation must be set:
        // flags 2 requires childStart == parentStart, since compare(5, 5) is 2 and 2 & 2 is
        // nonzero, while compare(6, 5) is 1 and fails.
        return (flags & (7 << shift)) == 0 || (flags & (compare(child, parent) << shift)) != 0;
    }
}
