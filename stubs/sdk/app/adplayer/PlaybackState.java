// Stands in for the ad SDK's (Obleno) ad player states, which no registry serves.
package app.adplayer;

public enum PlaybackState {
    INITIALIZED,
    BUFFERING,
    BUFFERING_FINISHED,
    PLAYING,
    PAUSED,
    FINISHED,
    FAILED,
    UNKNOWN
}
