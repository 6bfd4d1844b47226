/*
 * Iterates a long arithmetic progression from start to end by step and returns end last. The
 * constructor decides once whether any element exists, and each nextLong returns the current value
 * and steps. Only an exact match with end stops it.
 */
package app.ranges;

import java.util.NoSuchElementException;

import iterators.LongValueIterator;

public final class LongProgression extends LongValueIterator {
    public final long step;
    public final long end;
    public boolean hasNextFlag;
    public long next;

    public LongProgression(long start, long end, long step) {
        super(0);
        this.step = step;
        this.end = end;
        boolean z = true;
        // A step of zero or less needs start at or above end: start 0, end 10, step -2 is empty,
        // while step 2 gives 0, 2, ..., 10.
        if (step <= 0 ? start < end : start > end) {
            z = false;
        }
        this.hasNextFlag = z;
        // With nothing to yield, next starts at end, and the cleared flag makes nextLong throw.
        this.next = z ? start : end;
    }

    public final long getStep() {
        return this.step;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public final long nextLong() {
        long value = this.next;
        if (value == this.end) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
