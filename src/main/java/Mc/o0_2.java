/*
 * Base for lazy values: getValue ignores both arguments and returns invoke(), and a is the shared
 * null marker.
 */
package Mc;

public abstract class o0_2 {
    public static final n0_2 a = new n0_2();

    public o0_2() {}

    public final Object getValue(Object thisRef, Object property) {
        return invoke();
    }

    public abstract Object invoke();

    public o0_2(int i) {}
}
