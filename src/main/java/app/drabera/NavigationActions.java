/*
 * Holds a single shared DrabeRaNavigation, reached as NavigationActions.Companion.
 */
package app.drabera;

public abstract class NavigationActions {
    public static final DrabeRaNavigation Companion = new DrabeRaNavigation();
}
