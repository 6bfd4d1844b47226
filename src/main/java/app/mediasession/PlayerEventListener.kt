/*
 * Translates ExoPlayer events into calls on the music service and the callbacks passed in. Item
 * transitions caused by auto-advance or seeking go to the transition handler. ID3 frames in stream
 * metadata are merged into a copy of the current MediaMetadataCompat, which is passed on only when
 * it names a new title with artist and artwork. Ready and buffering states refresh the
 * notification, unless canStopAd has been called; in that case the next ready state ends the ad
 * and reconnects the session connector instead. Errors are toasted, recovered from or delegated.
 * Source timeline updates push a known duration into the service.
 */
package app.mediasession

import app.lanviren.LanviRen
import app.media.metadata.copy
import app.playback.NotificationController
import android.support.v4.media.MediaMetadataCompat
import android.widget.Toast
import com.jaltevo.lanviren.exoplayer.MusicService
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame

/**
 * A listener for ExoPlayer events that handles playback state changes and metadata updates.
 *
 * @property musicService The service responsible for media playback.
 * @property notificationManager Manages media playback notifications.
 * @property mediaTransitionHandler Handles media item transitions.
 * @property handleFileNotFound Handles media file not found errors.
 * @property handleMetadataChanged Handles updates to media metadata.
 * @property mediaHasEnded Handles the event when media playback ends.
 */
class PlayerEventListener(
    private val musicService: MusicService,
    private val notificationManager: NotificationController,
    private val mediaTransitionHandler: MusicService.MediaTransitionHandler,
    private val handleFileNotFound: Function0<Any?>,
    private val handleMetadataChanged: Function1<MediaMetadataCompat, Unit>,
    private val mediaHasEnded: Function1<Boolean, Unit>,
) : Player.Listener {
    /**
     * Set by canStopAd and consumed by the next STATE_READY, which then skips the notification
     * refresh.
     */
    private var adStopPending = false

    /**
     * Marks that the ad should be stopped once playback becomes ready.
     */
    fun canStopAd() {
        adStopPending = true
    }

    /**
     * Called when the media item being played transitions to another item.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Playlist changes and repeats are ignored. The flag is true only for auto-advance, so
        // seeking to another item passes (mediaId, false).
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO ||
            reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK
        ) {
            mediaTransitionHandler.onMediaItemTransition(
                mediaItem?.mediaId,
                reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO,
            )
        }
        super.onMediaItemTransition(mediaItem, reason)
    }

    /**
     * Called when metadata is updated for the current media item.
     */
    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
        val mediaMetadataBuilder = MediaMetadata.Builder()
        var artworkUri: String? = null

        // Each entry is checked; entries that are neither text nor URL frames add nothing.
        for (i in 0 until metadata.length()) {
            when (val entry = metadata[i]) {
                is TextInformationFrame -> entry.populateMediaMetadata(mediaMetadataBuilder)
                is UrlLinkFrame -> {
                    // The first WXXX frame supplies the artwork URI. Later WXXX frames still
                    // populate the builder but do not replace it.
                    if (entry.id == "WXXX" && artworkUri == null) {
                        artworkUri = entry.url
                    }
                    entry.populateMediaMetadata(mediaMetadataBuilder)
                }
            }
        }

        val mediaMetadata = mediaMetadataBuilder.build()
        val title = mediaMetadata.title
        val artist = mediaMetadata.artist

        // Builds on copy() of the current metadata and overwrites only the title, artist and
        // artwork keys. Title and artist go into both the plain and the display keys.
        val mediaMetadataCompat =
            musicService.currentPlaying
                ?.let {
                    it.copy().apply {
                        // A null title would become the text "null" here, but the check below
                        // discards the result in that case.
                        putString(MediaMetadataCompat.METADATA_KEY_TITLE, title.toString())
                        putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title.toString())
                        putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist.toString())
                        putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                            artist.toString(),
                        )
                        putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                            artist.toString(),
                        )
                        putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, artworkUri)
                        putString(MediaMetadataCompat.METADATA_KEY_ART_URI, artworkUri)
                        putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artworkUri)
                    }.build()
                }.takeIf {
                    musicService.currentPlaying?.description?.title != title &&
                        title?.isNotBlank() == true &&
                        artist?.isNotBlank() == true &&
                        artworkUri?.isNotBlank() == true
                } ?: return

        handleMetadataChanged(mediaMetadataCompat)
    }

    /**
     * Called when the state of playback changes (play/pause).
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // Runs on every play/pause change and reports true only when the change came from reaching
        // the end of a media item.
        mediaHasEnded(reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM)
    }

    /**
     * Called when the playback state changes (e.g., buffering, ready).
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                // On the first ready state after canStopAd, the ad flag is cleared, the session
                // connector is reconnected and the pending mark is reset; no notification refresh
                // happens on this event.
                if (adStopPending) {
                    LanviRen
                        .get()
                        .adManager
                        .isPlayingAd = false
                    musicService.reconnectSessionConnector()
                    adStopPending = false
                } else {
                    notificationManager.showNotification(musicService.currentPlayer)
                }
            }
            // Buffering refreshes the notification too; idle and ended states leave it unchanged.
            Player.STATE_BUFFERING -> notificationManager.showNotification(musicService.currentPlayer)
        }
    }

    /**
     * Called when a playback error occurs.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        error.printStackTrace()

        when (error.errorCode) {
            // This is the only error case that tries to resume playback itself.
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                Toast.makeText(musicService, "An error occurred: ${error.errorCodeName}", Toast.LENGTH_LONG).show()
                // Moves to the default (live) position of the current item, then re-prepares so
                // playback can recover.
                musicService.currentPlayer.seekToDefaultPosition()
                musicService.currentPlayer.prepare()
            }
            // Missing files get no toast; the callback passed in decides what happens.
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> handleFileNotFound()
            else -> Toast.makeText(musicService, "An error occurred: ${error.errorCodeName}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Called when the available timeline changes.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Only source updates can change the duration; other timeline changes go straight to the
        // default handler.
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            val duration = musicService.currentPlayer.duration
            // An unknown duration is C.TIME_UNSET, which is negative, so the service is not
            // updated until a real value arrives.
            if (duration < 0) return

            val mediaMetadataCompat =
                musicService.currentPlaying?.let {
                    it.copy()
                        .apply { putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration) }
                        .build()
                }

            // Receives null when nothing is playing.
            musicService.updateCurrentSongDuration(mediaMetadataCompat)
        }
        super.onTimelineChanged(timeline, reason)
    }
}
