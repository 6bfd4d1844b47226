/*
 * Holds one shared ProfileCompanion, created when the class loads.
 */
package app.profile;

public abstract class ProfileCompanionHost {
    public static final ProfileCompanion Companion = new ProfileCompanion();
}
