/*
 * Holds one shared AppNavigator, created once when the class loads.
 */
package app.navigation4;

public abstract class AccountDirections {

    public static final AppNavigator Companion = new AppNavigator();
}
