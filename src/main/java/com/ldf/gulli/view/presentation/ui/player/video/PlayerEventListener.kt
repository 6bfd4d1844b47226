/*
 * Turns ExoPlayer events into changes on the shared VideoPlayerController. Only two callbacks act:
 * onIsPlayingChanged switches the controller between Playing and Paused, and
 * onPlaybackStateChanged handles the ready and ended states. Every other override only calls the
 * Player.Listener default. The listener keeps no state of its own; everything it changes
 * (currentState, contentHasEnded, mCurrentPosition, the progress handler) lives on the controller
 * passed in.
 */
package com.ldf.gulli.view.presentation.ui.player.video

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController
import tv.freewheel.ad.interfaces.IConstants

/**
 * Every effect of this class lands on the controller given here. The property is a val, so one
 * listener always drives the same controller.
 */
class PlayerEventListener(val controller: VideoPlayerController) : Player.Listener {

    /**
     * Like most overrides below, this only calls the empty Player.Listener default and leaves the
     * controller unchanged.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        super.onAudioAttributesChanged(audioAttributes)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super.onAudioSessionIdChanged(audioSessionId)
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        super.onAvailableCommandsChanged(availableCommands)
    }

    override fun onCues(cueGroup: CueGroup) {
        super.onCues(cueGroup)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(deviceInfo)
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(volume, muted)
    }

    /**
     * ExoPlayer calls onEvents after the separate callbacks of the same batch. All reactions here
     * are in those separate callbacks, so nothing is handled twice.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Inside apply, currentState refers to the controller's field, so both branches read and
        // write the shared state.
        controller.apply {
            if (isPlaying) {
                // Playing is set whatever the previous state was, for example after Paused or
                // after a buffering pause.
                currentState = VideoPlayerController.PlayerState.Playing
            } else {
                // isPlaying also turns false on buffering, ending or suppression, so Paused is set
                // only when leaving Playing and no other state is overwritten.
                if(currentState == VideoPlayerController.PlayerState.Playing) currentState = VideoPlayerController.PlayerState.Paused
            }
        }
    }

    /**
     * This deprecated loading callback and onIsLoadingChanged both only call the default.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
    }

    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Only READY and ENDED are handled. IDLE and BUFFERING fall through and change nothing.
        when (playbackState) {
            Player.STATE_READY -> {
                controller.apply {
                    // The flag is cleared on every READY. For example, if the player reaches ENDED
                    // (flag true) and then seeks back, the next READY sets it to false again.
                    contentHasEnded = false
                    // With ads enabled, content is not started here and the ad manager runs
                    // instead. Without ads, playback starts as soon as the player is ready, if a
                    // player exists.
                    if (withAds) {
                        // READY is reported again after each rebuffer or seek, so with ads this
                        // call runs once per such transition, not once per video.
                        initAdManager()
                    } else {
                        // This branch is also reached on each return to READY, so playWhenReady is
                        // set to true again each time.
                        exoPlayer?.playWhenReady = true
                    }
                }
            }
            // Player reached the end of stream.
            Player.STATE_ENDED -> {
                controller.apply {
                    // removeCallbacks matches by instance, so it only stops progress updates
                    // posted with this same progressRunnable. A null handler skips it.
                    progressHandler?.removeCallbacks(progressRunnable)
                    // The stored position is reset to 0 rather than left at the end of the
                    // content.
                    mCurrentPosition = 0
                    contentHasEnded = true
                    // The ad context is told the content completed only when ads are enabled. A
                    // null fwContext skips this.
                    if(withAds) fwContext?.setVideoState(IConstants.VideoState.COMPLETED)
                    // Called last, after position and ended flag are already updated: post-rolls
                    // if any, then the ended state.
                    playNextPostRoll()
                }
            }
        }

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    /**
     * Errors only reach the default. currentState and contentHasEnded keep whatever values they
     * had.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
    }

    /**
     * This deprecated combined callback only calls the default. The listener reacts through
     * onPlaybackStateChanged and onIsPlayingChanged instead.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
    }

    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
    }

    /**
     * Both cue overloads, this list form and the CueGroup form above, only call the default.
     */
    override fun onCues(cues: MutableList<Cue>) {
        super.onCues(cues)
    }

    /**
     * Both the three-argument and the one-argument position discontinuity callbacks only call the
     * default, so seeks and transitions do not touch mCurrentPosition here.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }


}
