/*
 * Lets callers read the current time in milliseconds from a source they can swap out.
 */
package app.clock;

public interface Clock {

    long currentTimeMillis();

}
