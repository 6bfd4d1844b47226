/*
 * Switch table for Proxy.Type: DIRECT is case 1, while HTTP and SOCKS stay 0 and take the default
 * branch.
 */
package ue;

import java.net.Proxy;

public abstract class a_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        $EnumSwitchMapping$0 = mapping;
    }
}
