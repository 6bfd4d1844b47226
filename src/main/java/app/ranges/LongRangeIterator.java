/*
 * Iterates an unsigned long progression, returns each value as UnsignedLong and refuses removal.
 * Emptiness is tested with an unsigned compare. Each call returns the current value and adds step
 * until it reaches end exactly, at which point hasNextFlag is cleared.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import core.UnsignedLong;
import markers.IterableSupport;

public final class LongRangeIterator implements Iterator, IterableSupport {
    public final long end;
    public boolean hasNextFlag;
    public final long step;
    public long next;

    public LongRangeIterator(long start, long end, long step) {
        this.end = end;
        boolean z = true;
        // Flipping the sign bit turns the signed compare into an unsigned one
        if (step <= 0 ? Long.compare(start ^ Long.MIN_VALUE, Long.MIN_VALUE ^ end) < 0 : Long.compare(start ^ Long.MIN_VALUE, Long.MIN_VALUE ^ end) > 0) {
            // Example: step 1, start -1L and end 1. As unsigned, start is the largest long, above
            // end, so the range is empty, although the signed values are in order.
            z = false;
        }
        this.hasNextFlag = z;
        this.step = step;
        // An empty range starts next at end, so the first next() call throws.
        this.next = z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public final Object next() {
        long value = this.next;
        if (value == this.end) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
        } else {
            // Overflow wraps in two's complement, which gives the right unsigned sum.
            this.next += this.step;
        }
        return new UnsignedLong(value);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
