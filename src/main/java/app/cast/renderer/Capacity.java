/*
 * Computes a new array capacity of at least minCapacity, growing the old capacity by about half
 * each time.
 */
package app.cast.renderer;

public final class Capacity {
    public static int expand(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) throw new AssertionError("cannot store more than MAX_VALUE elements");
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        // When the half-plus-one growth is too small, the capacity jumps to the power of two at or
        // above the need. Old 10 grows to 16, but a need of 20 gives highestOneBit(19) << 1 = 32.
        if (newCapacity < minCapacity) newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
