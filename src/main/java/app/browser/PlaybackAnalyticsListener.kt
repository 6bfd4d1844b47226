package app.browser

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.Observer
import app.analytics4.PianoAnalytics
import app.ext2.formatForTracking
import app.lanviren.LanviRen
import app.lanviren.TrackingManager
import app.media.metadata.isAdMedia
import app.media.metadata.toMediaMetadataCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * Reports playback events to pianoAnalytics; callbacks return early while an ad plays, so ads
 * never change the tracked state.
 */
class PlaybackAnalyticsListener(
    val pianoAnalytics: PianoAnalytics,
) : TrackingManager() {

    /**
     * Holds the last non-ad metadata; onIsPlayingChanged reports nothing while it is null.
     */
    private var currentMetadata: MediaMetadataCompat? = null

    private var lastPositionMs = 0L

    /**
     * started marks an automatic transition and is cleared once a start is reported; paused and
     * seeking decide whether the next play counts as a resume.
     */
    private var started = false
    private var paused = false
    private var seeking = false
    private val eventParams = mutableMapOf<String, Any>()
    /**
     * Stays -1 until the first state change arrives.
     */
    private var playbackState = -1

    private val currentPlayingObserver = Observer { metadata: MediaMetadataCompat? -> onCurrentPlayingChanged(metadata) }
    private val mediaPositionObserver = Observer { position: Long -> onMediaPositionChanged(position) }

    private fun onCurrentPlayingChanged(metadata: MediaMetadataCompat?) {
        // Param keys are overwritten, never removed, so null metadata clears currentMetadata but
        // leaves the previous params.
        if (LanviRen.get().adManager.isPlayingAd || metadata?.isAdMedia() == true) return
        currentMetadata = metadata

        metadata?.apply {
            eventParams.apply {
                put(AnalyticsMediaConstants.CONTENT_ID, description.mediaId ?: "")
                put(AnalyticsMediaConstants.SHOW, getProgramTitle().formatForTracking())
                put(AnalyticsMediaConstants.SHOW_ID, getProgramId())
                put(AnalyticsMediaConstants.CONTENT, getEpisodeName().formatForTracking())
                // Season "2" and number "5" give "s2e5_" followed by the formatted episode name.
                put(AnalyticsMediaConstants.CONTENT_FULL, "s${getSeason()}e${getEpisodeNumber()}_${getEpisodeName().formatForTracking()}")
                put(AnalyticsMediaConstants.SHOW_SEASON, getSeason())
                put(AnalyticsMediaConstants.EPISODE, getEpisodeNumber())
                put(AnalyticsMediaConstants.CONTENT_GENRE, arrayOf(getCategoryCode().formatForTracking()))
                put(AnalyticsMediaConstants.CONTENT_DURATION, getDuration().toString())
                put(AnalyticsMediaConstants.CONTENT_TYPE, AnalyticsMediaConstants.AUDIO)
                put(AnalyticsMediaConstants.CONTENT_LANGUAGE, AnalyticsMediaConstants.FR)
                put(AnalyticsMediaConstants.CONTENT_CHANNEL, AnalyticsMediaConstants.CHANNEL)
                put(AnalyticsMediaConstants.CONTENT_BROADCASTING_TYPE, getBroadcastingType().formatForTracking())
            }
        }
    }

    private fun onMediaPositionChanged(position: Long) {
        if (LanviRen.get().adManager.isPlayingAd) return
        lastPositionMs = position
    }

    override fun onCreate(exoPlayer: ExoPlayer) {
        super.onCreate(exoPlayer)
        // Both observers are registered forever and must be removed in clear().
        LanviRen.get().musicServiceConnection.curPlayingSong.observeForever(currentPlayingObserver)
        LanviRen.get().musicServiceConnection.mediaPosition.observeForever(mediaPositionObserver)
    }

    override fun clear() {
        LanviRen.get().musicServiceConnection.curPlayingSong.removeObserver(currentPlayingObserver)
        LanviRen.get().musicServiceConnection.mediaPosition.removeObserver(mediaPositionObserver)
        super.clear()
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        if (LanviRen.get().adManager.isPlayingAd) return
        if (currentMetadata == null) return

        val params = eventParams
        with(pianoAnalytics) {
            when {
                // Branch order matters. A pause is skipped while idle, after an auto transition or
                // during a seek. A play after a pause or seek is a resume unless an auto
                // transition happened. Any other play is a start.
                !isPlaying && playbackState != Player.STATE_IDLE && !started && !seeking -> {
                    playbackPaused(eventTime.currentPlaybackPositionMs, params)
                    paused = true
                }

                isPlaying && paused && !started -> {
                    playbackResumed(eventTime.currentPlaybackPositionMs, params)
                    // Ends the seek so a later pause is reported again.
                    seeking = false
                }

                isPlaying -> {
                    playbackStart(eventTime.currentPlaybackPositionMs, params)
                    // Clears the auto-transition mark so the next play after a pause counts as a
                    // resume.
                    started = false
                }
            }
        }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        if (LanviRen.get().adManager.isPlayingAd) return
        playbackState = state

        if (state == Player.STATE_BUFFERING) {
            pianoAnalytics.bufferStart(eventTime.currentPlaybackPositionMs, eventParams)
        }
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Runs before the ad check, so the base class also sees discontinuities during ads.
        super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)

        if (LanviRen.get().adManager.isPlayingAd) return
        when (reason) {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                started = true
            }

            Player.DISCONTINUITY_REASON_SEEK -> {
                // a seek that leaves the position unchanged is ignored
                if (oldPosition.positionMs != newPosition.positionMs) {
                    // A real seek sets both flags so the following play is reported as a resume,
                    // not a start.
                    seeking = true
                    paused = true
                }
            }

            Player.DISCONTINUITY_REASON_REMOVE -> {
                // Uses the last position from the observer, not the event time.
                pianoAnalytics.playbackStopped(lastPositionMs, eventParams)
            }
        }
    }

    // Clears the paused flag when the playlist switches to another media
    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) {
        // Only playlist changes are handled; other transitions leave paused unchanged.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) return
        if (LanviRen.get().adManager.isPlayingAd) return

        val metadata = mediaItem?.toMediaMetadataCompat()
        if (metadata != null && metadata.isAdMedia()) return

        val newMediaId = metadata?.description?.mediaId
        val oldMediaId = currentMetadata?.description?.mediaId
        // A null mediaItem gives a null id, which differs from any non-null current id.
        if (newMediaId != oldMediaId) {
            paused = false
        }
    }

}

object AnalyticsMediaConstants {
    const val CONTENT_ID = "av_content_id"
    const val SHOW = "av_show"
    const val SHOW_ID = "av_show_id"
    const val CONTENT = "av_content"
    const val CONTENT_FULL = "av_full_content"
    const val SHOW_SEASON = "av_show_season"
    const val EPISODE = "av_episode"
    const val CONTENT_GENRE = "av_content_genre"
    const val CONTENT_DURATION = "av_content_duration"
    const val CONTENT_TYPE = "av_content_type"
    const val CONTENT_LANGUAGE = "av_language"
    const val CONTENT_CHANNEL = "av_channel"
    const val CONTENT_BROADCASTING_TYPE = "av_broadcasting_type"

    // constants
    const val AUDIO = "audio"
    const val FR = "FR"
    const val CHANNEL = "Kidora"
}
