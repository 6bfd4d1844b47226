/*
 * Closed range whose bounds are compared through its own lessThanOrEqual.
 */
package app.ranges;

public interface ClosedFloatingPointRange extends ClosedRange {
    boolean lessThanOrEqual(Comparable a, Comparable b);
}
