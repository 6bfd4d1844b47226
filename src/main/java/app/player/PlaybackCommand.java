/*
 * Playback commands, each tied to a fixed integer code read through getValue.
 */
package app.player;

public enum PlaybackCommand {
    PLAY(5),
    PAUSE(7),
    STOP(12);

    public final int value;

    PlaybackCommand(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
