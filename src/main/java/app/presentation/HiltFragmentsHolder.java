package app.presentation;

/**
 * Holds one NavigationFactory, created when the class is initialized, in Companion.
 */
public abstract class HiltFragmentsHolder {

    public static final NavigationFactory Companion = new NavigationFactory();

}
