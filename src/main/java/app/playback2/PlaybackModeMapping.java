/*
 * Ordinal-indexed table of case numbers for playback modes: REPLAY is 1, LIVE is 2 and
 * LIVE_TIMESHIFTING is 3.
 */
package app.playback2;

import app.player.PlaybackMode;

public abstract class PlaybackModeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // These entries have no guards, so each of the three constants must exist when the class
        // initializes.
        int[] modes = new int[PlaybackMode.values().length];
        modes[PlaybackMode.REPLAY.ordinal()] = 1;
        modes[PlaybackMode.LIVE.ordinal()] = 2;
        modes[PlaybackMode.LIVE_TIMESHIFTING.ordinal()] = 3;
        $EnumSwitchMapping$0 = modes;
    }
}
