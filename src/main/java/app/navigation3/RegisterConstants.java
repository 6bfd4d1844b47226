/*
 * Holds one AppNavigator instance, named Companion, created when this class is initialized.
 */
package app.navigation3;

public abstract class RegisterConstants {
    public static final AppNavigator Companion = new AppNavigator();
}
