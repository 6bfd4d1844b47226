/*
 * Holds one shared static NavigationActions instance named Companion.
 */
package app.home;

public abstract class HomeVideoFragmentCompanionHolder {
    public static final NavigationActions Companion = new NavigationActions();
}
