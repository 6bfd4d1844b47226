package app.playback2;

import app.player.PlaybackCommand;

/**
 * Represents the contract allowed to player operations.
 */
public interface PlaybackController {

    void notifyEvent(PlaybackCommand playbackCommand);

    /**
     * Variant that passes an integer value along with the command.
     */
    void notifyEvent(PlaybackCommand playbackCommand, int value);

    void disable();

    void wakeup();

    void snooze();

    void stop();
}
