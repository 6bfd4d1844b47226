/*
 * Declares a callback that takes no arguments and returns an Object.
 */
package app.functional;

import nc.f_2;

public interface Invoker0 extends f_2 {
    Object invoke();
}
