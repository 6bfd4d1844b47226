/*
 * Cd.j_2 subclass that passes both constructor arguments up unchanged and reports an empty list
 * from a().
 */
package Mc;

import collections.EmptyList;

import java.util.List;

public final class v_2 extends Cd.j_2 {
    @Override
    public final List a() {
        return EmptyList.INSTANCE;
    }

    public v_2(Id.B_2 cache, Sc.g_2 descriptorContext) {
        super(cache, descriptorContext);
    }
}
