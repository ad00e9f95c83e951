/*
 * Integer range from first to last, moving by step.
 */
package ranges;

public class IntSpan {
    /**
     * first is 1, above last at 0, so this span holds no values.
     */
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);
    public final int first, last, step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
