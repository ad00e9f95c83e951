/*
 * A bounded ring of slots shared by producers and consumers, coordinated only through the packed
 * long _state, which is changed by compare-and-set. offer reserves a slot by advancing the tail
 * and then writes it; poll reads the slot at the head and then advances the head. grow sets bit
 * 60, which stops further offers and polls on this ring, copies the live range into a ring of
 * twice the capacity and links it through _next. offer and poll follow that chain to finish writes
 * and head advances that raced with the copy, and tryFreeze sets bit 61, which makes offer report
 * 2.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import obfuse.NPStringFog;

// _state packs the head index (bits 0-29), the tail index (bits 30-59) and two flag bits (60, 61).
public final class ConcurrentResizableQueue {

    /**
     * Returned by poll once bit 60 is set, so the caller can tell this case from the null that
     * means nothing is ready yet.
     */
    public static final Token emptySentinel;
    /**
     * Successor ring made by grow; it only moves from null to a ring through nextUpdater, so it is
     * set at most once.
     */
    private volatile Object _next;
    private volatile long _state;
    public final int capacity;
    public final int mask;
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public final boolean singleConsumer;
    public final AtomicReferenceArray slots;
    public static final AtomicLongFieldUpdater stateUpdater;

    static {
        emptySentinel = new Token(NPStringFog.decode(""), 0, false);
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentResizableQueue.class, Object.class, NPStringFog.decode(""));
        stateUpdater = AtomicLongFieldUpdater.newUpdater(ConcurrentResizableQueue.class, NPStringFog.decode(""));
    }

    /**
     * Capacity must be a power of two whose mask fits the 30-bit index fields: 8 gives mask 7 and
     * 8 & 7 == 0, while 6 gives mask 5 and 6 & 5 == 4, so it throws.
     */
    public ConcurrentResizableQueue(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = capacity - 1;
        this._next = null;
        this._state = 0L;
        this.slots = new AtomicReferenceArray(capacity);
        String message = NPStringFog.decode("");
        if(!(this.mask <= 1073741823)) {
            throw new IllegalStateException(message.toString());
        }
        if(!((capacity & this.mask) == 0)) {
            throw new IllegalStateException(message.toString());
        }
    }

    /**
     * Returns true if bit 61 ends up set, including when it already was, and false once grow has
     * set bit 60; a failed compare-and-set just re-reads the state.
     */
    public final boolean tryFreeze() {
        while(true) {
            long state = this._state;
            if((state & 2305843009213693952L) != 0) {
                return true;
            }
            if((state & 1152921504606846976L) != 0) {
                return false;
            }
            if(stateUpdater.compareAndSet(this, state, state | 2305843009213693952L)) {
                return true;
            }
        }
    }

    public final Object poll() {
        while(true) {
            long state = this._state;
            if((state & 1152921504606846976L) != 0) {
                return emptySentinel;
            }
            int head = (int) (1073741823 & state);
            int mask = this.mask;
            // Head and tail are compared modulo capacity; equal masked values mean the ring is
            // empty.
            if((((int) ((1152921503533105152L & state) >> 30)) & mask) == (head & mask)) {
                return null;
            }
            Object element = this.slots.get(head & mask);
            // A null slot below the tail was reserved by a producer that has not written yet: a
            // single consumer reports nothing ready, while several consumers loop until it appears
            // or the state changes.
            if(element == null) {
                if(this.singleConsumer) {
                    return null;
                }
            } else if(element instanceof Placeholder) {
                return null;
            } else {
                long newHead = 1 + head;
                // Only the head moves, and tail and flag bits are kept; the slot is cleared after
                // the compare-and-set, which is why offer can still find it non-null.
                if(stateUpdater.compareAndSet(this, state, (newHead & 1073741823) | (state & -1073741824))) {
                    this.slots.set(head & this.mask, null);
                    return element;
                }
                // The element is already taken, so the same head advance is retried against fresh
                // state, and grow is followed into each successor while bit 60 is set.
                if(this.singleConsumer) {
                    ConcurrentResizableQueue queue = this;
                    do {
                        long queueState = queue._state;
                        int queueHead = (int) (1073741823 & queueState);
                        if((queueState & 1152921504606846976L) != 0) {
                            queue = queue.grow();
                        } else {
                            if(stateUpdater.compareAndSet(queue, queueState, (((int) (newHead & 1073741823)) & 1073741823) | (queueState & -1073741824))) {
                                queue.slots.set(queueHead & queue.mask, null);
                                queue = null;
                            }
                        }
                    } while(queue != null);
                    return element;
                }
            }
        }
    }

    public final ConcurrentResizableQueue grow() {
        while(true) {
            long state = this._state;
            // Bit 60 is set before the copy, so no later offer or poll moves this ring's head or
            // tail.
            if((state & 1152921504606846976L) == 0) {
                long frozenState = 1152921504606846976L | state;
                if(!stateUpdater.compareAndSet(this, state, frozenState)) {
                    continue;
                }
                state = frozenState;
            }
            while(true) {
                ConcurrentResizableQueue next = (ConcurrentResizableQueue) this._next;
                if(next != null) {
                    return next;
                }
                AtomicReferenceFieldUpdater updater = nextUpdater;
                // Elements keep their logical indices: with capacity 4, head 6 and tail 9, old
                // slots 2, 3 and 0 go to slots 6, 7 and 0 of the 8-slot ring.
                ConcurrentResizableQueue grown = new ConcurrentResizableQueue(this.capacity * 2, this.singleConsumer);
                int index = (int) (1073741823 & state);
                int tail = (int) ((1152921503533105152L & state) >> 30);
                while(true) {
                    int mask = this.mask;
                    if((index & mask) == (mask & tail)) {
                        break;
                    }
                    Object element = this.slots.get(index & mask);
                    if(element == null) {
                        // A reserved but unwritten slot is copied as Placeholder(index) so its
                        // producer can find and replace it in the new ring.
                        element = new Placeholder(index);
                    }
                    grown.slots.set(index & grown.mask, element);
                    index++;
                }
                // The new ring starts with the same head and tail and without bit 60; bit 61 is
                // carried over.
                grown._state = -1152921504606846977L & state;
                // publish the grown queue unless another thread already set one
                while(!updater.compareAndSet(this, null, grown) && updater.get(this) == null) {
                }
            }
        }
    }

    /**
     * Compares the raw 30-bit head and tail fields, not masked values.
     */
    public final boolean isEmpty() {
        long state = this._state;
        return ((int) (1073741823 & state)) == ((int) ((1152921503533105152L & state) >> 30));
    }

    public final int offer(Object item) {
        while(true) {
            long state = this._state;
            // Either flag ends offers on this ring: 2 when bit 61 is set, otherwise 1.
            if((state & 3458764513820540928L) != 0) {
                return (state & 2305843009213693952L) != 0 ? 2 : 1;
            }
            int head = (int) (1073741823 & state);
            int tail = (int) ((1152921503533105152L & state) >> 30);
            int mask = this.mask;
            // With capacity 8 and head 0, tail 6 already returns 1, so a ring holds at most
            // capacity - 2 elements.
            if(((tail + 2) & mask) == (head & mask)) {
                return 1;
            }
            // A non-null slot at the tail is one whose poll has advanced the head but not yet
            // cleared it; rings of 1024 or more that are at most half full retry, and others
            // return 1.
            if(!this.singleConsumer && this.slots.get(tail & mask) != null) {
                int capacity = this.capacity;
                if(capacity >= 1024 && ((tail - head) & 1073741823) <= (capacity >> 1)) {
                    continue;
                }
                return 1;
            }
            // Clears the old tail bits and stores tail + 1 wrapped to 30 bits, keeping head and
            // flags.
            long newState = (-1152921503533105153L & state) | ((long) ((tail + 1) & 1073741823) << 30);
            if(stateUpdater.compareAndSet(this, state, newState)) {
                // The write follows the reservation, so grow may have copied this slot as a
                // Placeholder in between; the loop replaces a Placeholder carrying this tail index
                // in each successor and stops at the first ring where the slot holds anything
                // else.
                this.slots.set(tail & mask, item);
                ConcurrentResizableQueue queue = this;
                while((queue._state & 1152921504606846976L) != 0) {
                    queue = queue.grow();
                    Object element = queue.slots.get(queue.mask & tail);
                    if((element instanceof Placeholder) && ((Placeholder) element).index == tail) {
                        queue.slots.set(queue.mask & tail, item);
                    } else {
                        queue = null;
                    }
                    if(queue == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }
}
