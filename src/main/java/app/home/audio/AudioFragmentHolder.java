/*
 * Holds one shared Navigator instance, created when the class loads.
 */
package app.home.audio;

public abstract class AudioFragmentHolder {

    public static final Navigator Companion = new Navigator();
}
