/*
 * Declares a callback that takes two arguments and returns an Object.
 */
package app.functional;

import nc.f_2;

public interface Invoker2 extends f_2 {
    Object invoke(Object p1, Object p2);
}
