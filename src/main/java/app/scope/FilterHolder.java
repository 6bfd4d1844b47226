/*
 * One shared instance that hands out the Invoker1 held in n_2.b as a name filter.
 */
package app.scope;

import Cd.n_2;

import app.functional.Invoker1;

public final class FilterHolder {
    public static final FilterHolder INSTANCE = new FilterHolder();

    public final Invoker1 getALL_NAME_FILTER() {
        return n_2.b;
    }
}
