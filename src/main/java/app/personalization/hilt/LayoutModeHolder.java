/*
 * Holds one shared AppNavigator instance in the static field Companion.
 */
package app.personalization.hilt;

public abstract class LayoutModeHolder {
    public static final AppNavigator Companion = new AppNavigator();
}
