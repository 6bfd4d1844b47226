/*
 * Empty class whose two constructors, with and without an int, do nothing and hold no state.
 */
package app.transfer;

public final class Placeholder {
    public Placeholder() {}

    public Placeholder(int i) {}
}
