/*
 * Fixed-size array of slots, all null until callers fill them.
 */
package app.dispatch;

public final class SlotPool {
    public final Object[] slots;

    public SlotPool(int capacity) {
        this.slots = new Object[capacity];
    }
}
