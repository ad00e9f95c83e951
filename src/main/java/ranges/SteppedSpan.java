/*
 * Snaps the end of an IntSpan onto the step grid that starts at first; first 1, last 10, step 4
 * gives an end of 9.
 */
package ranges;

public class SteppedSpan extends IntSpan {
    public SteppedSpan(int first, int last, int step) {
        super(first, step > 0 ? (first >= last ? last : last - mod(last, first, step))
                : (first <= last ? last : last + mod(first, last, -step)), step);
    }

    private static int mod(int a, int b, int c) {
        return Math.floorMod(Math.floorMod(a, c) - Math.floorMod(b, c), c);
    }
}
