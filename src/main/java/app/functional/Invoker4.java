/*
 * Declares a callback that takes four arguments and returns an Object.
 */
package app.functional;

import nc.f_2;

public interface Invoker4 extends f_2 {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
