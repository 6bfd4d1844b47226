/*
 * Provides a single shared s_2 whose classifier, function and variable name queries all return the
 * same D_2.INSTANCE set. Because one set object answers all three queries, callers get identical
 * results from each.
 */
package app.scope;

import Cd.s_2;

import java.util.Set;

import oc.D_2;

public final class NoDescriptorNames extends s_2 {
    public static final NoDescriptorNames INSTANCE = new NoDescriptorNames();

    public NoDescriptorNames() {
        super(0);
    }

    @Override
    public final Set<rd.f_2> getClassifierNames() {
        return D_2.INSTANCE;
    }

    @Override
    public final Set<rd.f_2> getFunctionNames() {
        return D_2.INSTANCE;
    }

    @Override
    public final Set<rd.f_2> getVariableNames() {
        return D_2.INSTANCE;
    }
}
