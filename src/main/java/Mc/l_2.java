/*
 * Function0 that always returns the Sc.k0_2 it was built with. The int a picks a switch case, but
 * both cases yield b.
 */
package Mc;

import functions.Function0;

public final class l_2 implements Function0 {
    public final int a;
    public final Sc.k0_2 b;

    public l_2(Sc.k0_2 target, int i) {
        a = i;
        b = target;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return b;
            default:
                return b;
        }
    }
}
