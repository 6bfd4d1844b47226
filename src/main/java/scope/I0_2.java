/*
 * Declares a single handler method that receives a Throwable cause.
 */
package scope;

public interface I0_2 {
    void invoke(Throwable cause);
}
