/*
 * Iterates an int arithmetic progression from start to end by step, with end as the last value.
 * The constructor decides up front whether there is any element. Each nextInt then returns the
 * current value and adds step. Iteration stops only when the current value equals end, so end must
 * be reachable from start.
 */
package app.ranges;

import java.util.NoSuchElementException;

import iterators.IntValueIterator;

public final class IntProgression extends IntValueIterator {
    public final int step;
    public final int end;
    public boolean hasNextFlag;
    public int next;

    public IntProgression(int start, int end, int step) {
        super(0);
        this.step = step;
        this.end = end;
        boolean z = true;
        // Empty when the step points away from end: start 5, end 3, step 1 yields nothing, while
        // step -1 yields 5, 4, 3.
        if (step <= 0 ? start < end : start > end) {
            z = false;
        }
        this.hasNextFlag = z;
        // An empty progression parks next at end, so nextInt takes the end branch and throws.
        this.next = z ? start : end;
    }

    public final int getStep() {
        return this.step;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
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
