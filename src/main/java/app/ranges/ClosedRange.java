/*
 * Range of comparable values that includes both its start and its end.
 */
package app.ranges;

public interface ClosedRange {
    boolean contains(Comparable<Object> comparable);

    boolean isEmpty();

    Comparable<Object> getEndInclusive();

    Comparable<Object> getStart();
}
