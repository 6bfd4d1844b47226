/*
 * Declares one callback, invokeOnCancellation, that receives an ee.I_2 node and an int index.
 */
package scope;

public interface A1_2 {
    void invokeOnCancellation(ee.I_2 node, int index);
}
