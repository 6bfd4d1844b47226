/*
 * Declares lookups of a classifier or functions by name and location, a descriptor listing
 * narrowed by kind and name filters, and a lookup-recording hook.
 */
package app.scope;

import Cd.g_2;

import Sc.G_2;

import java.util.Collection;

import app.functional.Invoker1;

public interface ContributingScope {
    Sc.j_2 getContributedClassifier(rd.f_2 name, ad.b_2 location);

    Collection<Sc.o_2> getContributedDescriptors(g_2 kindFilter, Invoker1 nameFilter);

    Collection<? extends G_2> getContributedFunctions(rd.f_2 name, ad.b_2 location);

    void recordLookup(rd.f_2 name, ad.b_2 location);
}
