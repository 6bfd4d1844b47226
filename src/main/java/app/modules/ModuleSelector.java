/*
 * Picks a ModuleSelection for a context and string, using a VersionProvider's versions.
 */
package app.modules;

public interface ModuleSelector {
    public abstract ModuleSelection selectModule(
            android.content.Context context,
            java.lang.String str,
            VersionProvider versionProvider);
}
