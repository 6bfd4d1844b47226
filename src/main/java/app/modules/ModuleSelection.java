/*
 * Holds three int fields, a local version, a remote version and a selection, each starting at
 * zero.
 */
package app.modules;

public class ModuleSelection {

    public int localVersion = 0;

    public int remoteVersion = 0;

    public int selection = 0;
}
