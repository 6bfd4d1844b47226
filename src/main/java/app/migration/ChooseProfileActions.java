/*
 * Abstract holder whose only member is one shared static Companion instance.
 */
package app.migration;

public abstract class ChooseProfileActions {
    public static final Companion Companion = new Companion();
}
