/*
 * Exposes one AppNavigator instance, shared and created when the class loads.
 */
package app.navigation4;

public abstract class MainDirections {

    public static final AppNavigator Companion = new AppNavigator();
}
