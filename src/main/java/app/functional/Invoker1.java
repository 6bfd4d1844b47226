/*
 * Declares a callback that takes one argument and returns an Object.
 */
package app.functional;

import nc.f_2;

public interface Invoker1 extends f_2 {
    Object invoke(Object p1);
}
