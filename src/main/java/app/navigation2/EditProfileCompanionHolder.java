/*
 * Holds one AppNavigator as Companion, built when the class first loads.
 */
package app.navigation2;

public abstract class EditProfileCompanionHolder {
    public static final AppNavigator Companion = new AppNavigator();
}
