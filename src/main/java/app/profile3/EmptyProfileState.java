/*
 * Stateless ProfileEvent with no fields and one shared instance, INSTANCE.
 */
package app.profile3;

public final class EmptyProfileState implements ProfileEvent {

    public static final EmptyProfileState INSTANCE = new EmptyProfileState();
}
