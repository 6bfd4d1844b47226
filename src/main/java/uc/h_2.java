/*
 * Holds a constant U0_2 made from three nulls and a settable static b.
 */
package uc;

import o.U0_2;

public abstract class h_2 {
    public static U0_2 b;
    public static final U0_2 a = new U0_2(null, null, null);
}
