/*
 * Whether a switch happens manually or automatically.
 */
package app.player;

public enum SwitchMode {
    MANUAL,
    AUTOMATIC
}
