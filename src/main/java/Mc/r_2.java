package Mc;

import functions.Function0;

public final class r_2 implements Function0 {
    /**
     * Shared stateless instance.
     */
    public static final r_2 a = new r_2();

    @Override
    public final Object invoke() {
        // Reading the field makes sure t_2.a_2 is initialized.
        Jc.A_2[] entries = t_2.a_2.u;
        // The result is Object.class regardless of what the read above loads.
        return Object.class;
    }
}
