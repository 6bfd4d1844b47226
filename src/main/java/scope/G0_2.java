/*
 * Boxes an F0_2 state in the final field a.
 */
package scope;

public final class G0_2 {
    public final F0_2 a;

    public G0_2(F0_2 state) {
        this.a = state;
    }
}
