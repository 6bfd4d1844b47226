/*
 * Provides a singleton with one handler per player event, each receiving the PlayerEventListener
 * plus that event's data such as position, bitrate, errors or session codes. Every body is empty,
 * so calling any handler has no effect on the listener or on playback state.
 */
package player.events

import playback.NotificationChannelHelper

object PlayerEventHandlers {
    fun onPrepared(listener: PlayerEventListener) {}

    fun onBuffering(listener: PlayerEventListener) {}

    fun onReady(listener: PlayerEventListener) {}

    /**
     * The message may be null, and the error detail arrives as a NotificationChannelHelper.
     */
    fun onPlayerError(listener: PlayerEventListener, message: String?, playerError: NotificationChannelHelper) {}

    fun onPositionChanged(listener: PlayerEventListener, position: Int?) {}

    fun onDurationChanged(listener: PlayerEventListener, duration: Int?) {}

    fun onMetadataLoaded(listener: PlayerEventListener, metadataList: List<*>) {}

    fun onSeekStart(listener: PlayerEventListener) {}

    fun onSeekEnd(listener: PlayerEventListener) {}

    fun onStalled(listener: PlayerEventListener) {}

    fun onBitrateChanged(listener: PlayerEventListener, bitrate: Int) {}

    fun onLoadError(listener: PlayerEventListener, error: Error) {}

    fun onRenderError(listener: PlayerEventListener, error: Error?) {}

    fun onPlaybackState(listener: PlayerEventListener, state: Int) {}

    fun onSessionInfo(listener: PlayerEventListener, playerId: String, infoCode: Int, infoLevel: Int) {}

    fun onPlaybackSpeedChanged(listener: PlayerEventListener, speed: Float) {}
}
