/*
 * Declares a single method, createCopy, that returns a Throwable.
 */
package scope;

public interface K_2 {
    Throwable createCopy();
}
