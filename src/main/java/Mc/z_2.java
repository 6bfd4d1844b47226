/*
 * Comparator that delegates to the shared y_2 instance, so a null result from Sc.x_2 sorts as
 * equal.
 */
package Mc;

import java.util.Comparator;

public final class z_2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        A_2.a_2 companion = A_2.Companion;
        return ((Number) y_2.a.invoke(first, second)).intValue();
    }
}
