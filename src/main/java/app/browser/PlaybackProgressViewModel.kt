/*
 * Counts the seconds played of the current episode and records playback positions for the active
 * profile. onPlay restarts the one-second Handler ticks, resetting the count when the episode name
 * changes, while onPause and onCleared cancel them. updateMediaProgress passes each position to
 * the watched repository and inserts a MediaProgressEntity row through the DAO at most about once
 * a second.
 */
package app.browser

import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import app.bookmark.dao.MediaProgressDao
import app.billing.BatchManager
import app.billing.WatchedRepository
import app.profile3.ProfileSessionManager
import app.ui.viewmodel.ViewStateViewModel
import com.ldf.solrevex.view.data.local.entity.MediaProgressEntity
import java.util.UUID

// Tracks the progress of the current playback and saves it
class PlaybackProgressViewModel(
    private val session: ProfileSessionManager,
    private val mediaProgressDAO: MediaProgressDao,
    private val watchedManager: WatchedRepository,
    private val batchManager: BatchManager
) : ViewStateViewModel() {
    /**
     * Only progressRunnable increments this, and onPlay resets it to zero when a different episode
     * starts.
     */
    private var elapsedTimeInSeconds: Int = 0
    private var currentMedia: MediaMetadataCompat? = null

    /**
     * Null when the constructing thread has no Looper, and then no seconds are counted.
     */
    private val handler: Handler? =
        Looper.myLooper()?.let { Handler(it) }
    // Counts the seconds played of the current episode, once a second while playing.
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            elapsedTimeInSeconds++
            handler?.postDelayed(this, 1000L)
        }
    }

    /**
     * Starts at -1 so the first call passes the throttle check.
     */
    private var lastUpdateTime: Long = -1L

    override fun onCleared() {
        super.onCleared()
        handler?.removeCallbacks(progressRunnable)
    }

    fun onPause() {
        handler?.removeCallbacks(progressRunnable)
    }

    fun onPlay(mediaMetadataCompat: MediaMetadataCompat) {
        // Episodes are compared by name only, so new metadata with the same episode name keeps the
        // running count.
        val isSame =
            currentMedia != null && mediaMetadataCompat.getEpisodeName() == currentMedia.getEpisodeName()

        // Both branches remove any pending tick before posting one, so repeated onPlay calls never
        // stack two loops.
        if (isSame) {
            handler?.removeCallbacks(progressRunnable)
            handler?.postDelayed(progressRunnable, 1000L)
        } else {
            elapsedTimeInSeconds = 0
            currentMedia = mediaMetadataCompat
            handler?.removeCallbacks(progressRunnable)
            handler?.postDelayed(progressRunnable, 1000L)
        }
    }

    /**
     * Update the current position with a throttle of one second.
     */
    suspend fun updateMediaProgress(
        mediaMetadataCompat: MediaMetadataCompat?,
        playbackPosition: Int
    ) {
        if (mediaMetadataCompat == null) return
        val currentTime = System.currentTimeMillis()

        val profile = session.currentProfile ?: return

        // Retrieve the episode associated to the current media
        val episode = mediaMetadataCompat.getFullEpisode()
        // The watched position is saved on every call, even when the media has no id.
        episode?.let {
            watchedManager.addOrUpdatePosition(
                episode = it,
                sec = playbackPosition
            )
        }

        val mediaId = mediaMetadataCompat.description?.mediaId ?: return

        // Check if it's been at least one second since the last save
        if (currentTime - lastUpdateTime > 1000L) {
            // For example, after a save at 5000 ms, a call at 6000 ms is skipped because the
            // difference is not above 1000, while a call at 6001 ms saves. The id adds a random
            // UUID, so every insert gets a new row.
            val mediaProgress = MediaProgressEntity(
                id = "$mediaId-$currentTime-${UUID.randomUUID()}",
                profileId = profile.id,
                mediaId = mediaId,
                mediaProgress = playbackPosition,
                videoUsage = 0,
                date = currentTime / 1000
            )

            mediaProgressDAO.insert(mediaProgress)

            // Set only after the insert returns, so a failed insert is retried on the next call.
            lastUpdateTime = currentTime
        }
    }
}
