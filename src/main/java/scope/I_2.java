/*
 * A RuntimeException built from a message and a cause; both constructors pass only those two
 * values to RuntimeException.
 */
package scope;

public final class I_2 extends RuntimeException {
    public I_2(String message, Throwable cause) {
        super(message, cause);
    }

    public I_2(String message, Throwable cause, int flags) {
        super(message, cause);
    }
}
