/*
 * Exposes one ProgramNavigator instance, shared and created when the class loads.
 */
package app.navigation4;

public abstract class OnboardingDirections {

    public static final ProgramNavigator Companion = new ProgramNavigator();
}
