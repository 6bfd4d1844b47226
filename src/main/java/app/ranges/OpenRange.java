/*
 * Range of comparable values that includes its start but excludes its end.
 */
package app.ranges;

public interface OpenRange {
    Comparable<Object> getEndExclusive();

    Comparable<Object> getStart();

    boolean isEmpty();

    boolean contains(Comparable<Object> comparable);
}
