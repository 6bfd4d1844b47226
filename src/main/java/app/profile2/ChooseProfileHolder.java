/*
 * Exposes a single shared AppNavigator instance through the static Companion field.
 */
package app.profile2;

public abstract class ChooseProfileHolder {
    public static final AppNavigator Companion = new AppNavigator();
}
