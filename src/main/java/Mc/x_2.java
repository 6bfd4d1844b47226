/*
 * Interface for objects that expose an Sc.j_2 through getDescriptor.
 */
package Mc;

public interface x_2 {
    Sc.j_2 getDescriptor();
}
