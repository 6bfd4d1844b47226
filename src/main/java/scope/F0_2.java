/*
 * Declares a state that exposes an i1_2 list and whether it is active.
 */
package scope;

public interface F0_2 {
    i1_2 getList();

    boolean isActive();
}
