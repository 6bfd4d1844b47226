/*
 * Iterates an unsigned int progression, boxes each value as UnsignedInt and rejects removal.
 * Emptiness is decided with an unsigned compare. Each call returns the current value and adds
 * step, until the value equals end, where hasNextFlag is cleared.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import core.UnsignedInt;
import markers.IterableSupport;

public final class IntRangeIterator implements Iterator, IterableSupport {
    public final int end;
    public boolean hasNextFlag;
    public final int step;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.end = end;
        boolean z = true;
        // Flipping the sign bit turns the signed compare into an unsigned one
        if (step <= 0 ? Integer.compare(start ^ Integer.MIN_VALUE, 0x80000000 ^ end) < 0 : Integer.compare(start ^ Integer.MIN_VALUE, 0x80000000 ^ end) > 0) {
            // Example: with step 1, start 0xFFFFFFFF and end 1, unsigned start is larger than end,
            // so the range is empty, although signed -1 is less than 1.
            z = false;
        }
        this.hasNextFlag = z;
        this.step = step;
        // When the range is empty, next is set to end so that next() throws
        // NoSuchElementException.
        this.next = z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public final Object next() {
        int value = this.next;
        if (value == this.end) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
        } else {
            // Two's-complement addition wraps the same way unsigned addition does.
            this.next += this.step;
        }
        return new UnsignedInt(value);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
