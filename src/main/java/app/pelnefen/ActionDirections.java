/*
 * Holds one shared NavigationActions instance, reached as ActionDirections.Companion.
 */
package app.pelnefen;

public abstract class ActionDirections {
    public static final NavigationActions Companion = new NavigationActions();
}
