/*
 * Two-argument function that compares two Sc.y_2 values through Sc.x_2.compare and returns a boxed
 * int, turning a null result into 0, the Comparator value for equal.
 */
package Mc;

import functions.Function2;

public final class y_2 implements Function2 {
    public static final y_2 a = new y_2();

    @Override
    public final Object invoke(Object first, Object second) {
        Sc.y_2 left = (Sc.y_2) first;
        Sc.y_2 right = (Sc.y_2) second;
        A_2.a_2 companion = A_2.Companion;
        Integer integer = Sc.x_2.compare(left, right);
        return integer != null ? integer.intValue() : 0;
    }
}
