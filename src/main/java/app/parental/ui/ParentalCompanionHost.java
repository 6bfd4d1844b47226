/*
 * Holds one shared ParentalNavigation, created at class load, under the name Companion.
 */
package app.parental.ui;

public abstract class ParentalCompanionHost {
    public static final ParentalNavigation Companion = new ParentalNavigation();
}
