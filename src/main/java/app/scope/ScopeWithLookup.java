/*
 * Extends ContributingScope with variable lookup and with classifier, function and variable name
 * sets. It narrows function results to m0_2, which the override rules require to be a subtype of
 * G_2, while descriptor results are returned as a raw Collection. Companion exposes the shared
 * FilterHolder.
 */
package app.scope;

import Cd.g_2;

import Sc.h0_2;
import Sc.m0_2;

import app.functional.Invoker1;

import java.util.Collection;
import java.util.Set;

public interface ScopeWithLookup extends ContributingScope {
    public static final FilterHolder Companion = FilterHolder.INSTANCE;

    Set<rd.f_2> getClassifierNames();

    @Override
    Sc.j_2 getContributedClassifier(rd.f_2 name, ad.b_2 location);

    @Override
    Collection getContributedDescriptors(g_2 kindFilter, Invoker1 nameFilter);

    @Override
    Collection<? extends m0_2> getContributedFunctions(rd.f_2 name, ad.b_2 location);

    Collection<? extends h0_2> getContributedVariables(rd.f_2 name, ad.b_2 location);

    Set<rd.f_2> getFunctionNames();

    Set<rd.f_2> getVariableNames();

    @Override
    void recordLookup(rd.f_2 name, ad.b_2 location);
}
